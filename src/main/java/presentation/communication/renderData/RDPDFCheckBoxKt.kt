/*
 * Converts a data-layer checkbox into the render checkbox with the same state, mapping each text
 * element with toRD.
 */
@file:JvmName("RDPDFCheckBoxKt")

package presentation.communication.renderData

import data.pdf.PDFCheckBox

/**
 * With no else branch, a new PDFCheckBox subtype fails to compile until it is mapped here.
 */
fun PDFCheckBox.toRD(): RDPDFCheckBox = when (this) {
    is PDFCheckBox.OnDue -> RDPDFCheckBox.OnDue(this.text.map { it.toRD() })
    is PDFCheckBox.Done -> RDPDFCheckBox.Done(this.text.map { it.toRD() })
    is PDFCheckBox.Dismissed -> RDPDFCheckBox.Dismissed(this.text.map { it.toRD() })
}
