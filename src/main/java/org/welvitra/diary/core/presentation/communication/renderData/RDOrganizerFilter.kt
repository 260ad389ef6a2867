/*
 * Render-data form of an organizer filter, where Or and And each carry the organizer items they
 * combine.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDOrganizerFilter (
    open val organizers: List<RDItem>
) {
    data class Or(override val organizers: List<RDItem>): RDOrganizerFilter(organizers)
    data class And(override val organizers: List<RDItem>): RDOrganizerFilter(organizers)
}
