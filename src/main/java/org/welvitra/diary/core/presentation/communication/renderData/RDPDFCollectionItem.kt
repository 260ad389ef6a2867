/*
 * Render-data collection entry with title and description text and an optional checked flag.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDPDFCollectionItem(
    val title: List<RDPDFTextElement>,
    val description: List<RDPDFTextElement>,
    val checkboxChecked: Boolean?
)
