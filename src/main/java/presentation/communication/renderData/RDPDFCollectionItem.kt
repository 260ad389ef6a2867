/*
 * Holds one collection entry's title and description elements and an optional checked state for
 * rendering.
 */
package presentation.communication.renderData

data class RDPDFCollectionItem(
    val title: List<RDPDFTextElement>,
    val description: List<RDPDFTextElement>,
    val checkboxChecked: Boolean?
)
