/*
 * Render form of a PDF entity: a model plus its title elements.
 */
package presentation.communication.renderData

data class RDPDFEntity(
    val model: RDEntityModel,
    val title: List<RDPDFTextElement>
)
