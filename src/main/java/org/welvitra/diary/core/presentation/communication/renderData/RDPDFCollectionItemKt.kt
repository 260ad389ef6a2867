/*
 * Converts a collection item to render data. Both text lists are mapped in order, and the nullable
 * flag passes through unchanged.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import data.pdf.PDFCollectionItem

fun PDFCollectionItem.toRD(): RDPDFCollectionItem {
    return RDPDFCollectionItem(
        title.map { it.toRD() },
        description.map { it.toRD() },
        checkboxChecked
    )
}
