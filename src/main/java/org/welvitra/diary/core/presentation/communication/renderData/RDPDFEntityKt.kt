/*
 * Maps PDFEntity by converting its model and each title element in order.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import data.pdf.PDFEntity

fun PDFEntity.toRD(): RDPDFEntity = RDPDFEntity(model.toRD(), title.map { it.toRD() })
