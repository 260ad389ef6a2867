/*
 * Contract for writing PDF content elements under a title with a per-file page cap, reporting Int
 * values through an Observable.
 */
package org.welvitra.diary.appcore.presentation.screen.exportPDF

import io.reactivex.Observable
import org.welvitra.diary.appcore.business.useCase.PDFContentElement

interface PDFWriter {
    fun write(content: List<PDFContentElement>, title: String, maxPageCountPerFile: Int): Observable<Int>
}
