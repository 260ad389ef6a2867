/*
 * Holds planner items for rendering, split into upcoming and past lists.
 */
package presentation.communication.renderData

data class RDKeyPlannerItemManagerContent(
    val upcoming: List<RDUIScheduledItem.Planner>,
    val past: List<RDUIScheduledItem.Planner>
)
