/*
 * Maps a data-layer checkbox to the render-data checkbox of the same state, converting each text
 * element in order.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import data.pdf.PDFCheckBox

fun PDFCheckBox.toRD(): RDPDFCheckBox {
    return when (this) {
        is PDFCheckBox.Dismissed -> RDPDFCheckBox.Dismissed(text.map { it.toRD() })
        is PDFCheckBox.Done -> RDPDFCheckBox.Done(text.map { it.toRD() })
        is PDFCheckBox.OnDue -> RDPDFCheckBox.OnDue(text.map { it.toRD() })
    }
}
