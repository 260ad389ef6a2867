/*
 * Copies a collection item into render data, mapping title and description elements one by one and
 * passing checkboxChecked through unchanged, null included.
 */
@file:JvmName("RDPDFCollectionItemKt")

package presentation.communication.renderData

import data.pdf.PDFCollectionItem

fun PDFCollectionItem.toRD(): RDPDFCollectionItem = RDPDFCollectionItem(
    title = this.title.map { it.toRD() },
    description = this.description.map { it.toRD() },
    checkboxChecked = this.checkboxChecked
)
