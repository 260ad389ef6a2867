/*
 * Maps the PDF component's DownloadableFont onto its render-data counterpart, one case at a time.
 * The when is the return value and has no else branch, so the compiler requires it to cover every
 * source case.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.pdf.DownloadableFont

fun DownloadableFont.toRD(): RDDownloadableFont {
    return when(this) {
        is DownloadableFont.ArialUnicodeMS -> RDDownloadableFont.ArialUnicodeMS
        DownloadableFont.Arabic -> RDDownloadableFont.Arabic
    }
}
