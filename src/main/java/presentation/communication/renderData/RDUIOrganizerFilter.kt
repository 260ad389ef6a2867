/*
 * Serializable sealed filter that holds a list of RDUIItem organizers under one of two variants,
 * And or Or.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIOrganizerFilter {
    abstract val organizers: List<RDUIItem>
    @Serializable data class And(override val organizers: List<RDUIItem>) : RDUIOrganizerFilter()
    @Serializable data class Or(override val organizers: List<RDUIItem>) : RDUIOrganizerFilter()
}
