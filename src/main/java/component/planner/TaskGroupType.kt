/*
 * Names the four TaskGroup kinds as data-free singleton objects.
 */
package component.planner

sealed class TaskGroupType {
    data object ByStage: TaskGroupType()
    data object ByArea: TaskGroupType()
    data object ByJourney: TaskGroupType()
    data object ByMonth: TaskGroupType()
}
