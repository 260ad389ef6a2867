/*
 * Serializable render data for a UI comment, attached to an RDItem entity.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * kotlinx serialization treats displayingTitle as optional input, falling back to its default when
 * absent.
 */
@Serializable
data class RDUIComment(
    override val entity: RDItem,
    val text: String,
    val timelineEntry: String,
    val dateTime: RDDateTime,
    val moodAndFeels: RDUIMoodAndFeels?,
    override val displayingTitle: String = "No title",
) : RDUIEntity() {

}
