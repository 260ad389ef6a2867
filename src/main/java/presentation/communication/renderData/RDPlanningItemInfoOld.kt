/*
 * Describes a planning item as either anticipated, known only by id, or existing with its render
 * item.
 */
package presentation.communication.renderData

sealed class RDPlanningItemInfoOld(open val id: String) {
    data class Anticipated(override val id: String) : RDPlanningItemInfoOld(id)
    data class Existed(val entity: RDUIItem, override val id: String) : RDPlanningItemInfoOld(id)
}
