/*
 * Maps each TaskGroup subclass to its matching TaskGroupType object, so group kinds compare
 * without their keys or tasks.
 */
@file:JvmName("TaskGroupKt")

package component.planner

val TaskGroup.type: TaskGroupType get() {
    return when (this) {
        is TaskGroup.ByStage -> TaskGroupType.ByStage
        is TaskGroup.ByArea -> TaskGroupType.ByArea
        is TaskGroup.ByJourney -> TaskGroupType.ByJourney
        is TaskGroup.ByMonth -> TaskGroupType.ByMonth
    }
}
