/*
 * Render data for an organizer manager: the organizers shown, whether they can be reordered,
 * whether more exist, and the entity model.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDOrganizerManagerContent(
    val organizers: List<RDUIOrganizer>,
    val canReorder: Boolean,
    val hasMore: Boolean,
    val model: RDEntityModel
)
