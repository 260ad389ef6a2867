/*
 * Sealed set of three singleton modes for adding a planner item: a new item, or one taken from
 * habits or from history.
 */
package presentation.communication.renderData

sealed class RDAddPlannerItemMode {

    object NewPlannerItem : RDAddPlannerItemMode()
    object FromHabits : RDAddPlannerItemMode()
    object FromHistory : RDAddPlannerItemMode()
}
