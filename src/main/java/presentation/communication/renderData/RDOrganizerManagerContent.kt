/*
 * Render data for the organizer manager: converted organizers, flags for reordering and loading
 * more, and the entity model.
 */
package presentation.communication.renderData

data class RDOrganizerManagerContent(
    val organizers: List<RDUIOrganizer>,
    val canReorder: Boolean,
    val hasMore: Boolean,
    val model: RDEntityModel,
)
