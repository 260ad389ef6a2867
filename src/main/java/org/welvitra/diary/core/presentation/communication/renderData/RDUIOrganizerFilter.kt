/*
 * An organizer filter is a list of items joined either by Or or by And.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIOrganizerFilter(open val organizers: List<RDUIItem>) {
    data class Or(override val organizers: List<RDUIItem>) : RDUIOrganizerFilter(organizers)
    data class And(override val organizers: List<RDUIItem>) : RDUIOrganizerFilter(organizers)
}
