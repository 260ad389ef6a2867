/*
 * Converts a PDFEntity, mapping the model and each title element through toRD, in order.
 */
package presentation.communication.renderData

import data.pdf.PDFEntity

fun PDFEntity.toRD(): RDPDFEntity {
    return RDPDFEntity(
        model = this.model.toRD(),
        title = title.map { it.toRD() }
    )
}
