/*
 * Render-data filter that holds a list of items under either an And or an Or tag; sealed, so a
 * when over it can be exhaustive.
 */
package presentation.communication.renderData

sealed class RDOrganizerFilter(
    open val organizers: List<RDItem>
){
    data class And(
        override val organizers: List<RDItem>
    ) : RDOrganizerFilter(organizers)

    data class Or(
        override val organizers: List<RDItem>
    ) : RDOrganizerFilter(organizers)
}
