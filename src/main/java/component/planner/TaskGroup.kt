/*
 * Wraps a list of UI tasks together with the key they were grouped by: a task stage, area, journey
 * or month. Each subclass overrides tasks, so data-class equality and copy include the list.
 */
package component.planner

import entity.Area
import entity.Journey
import entity.support.TaskStageType
import entity.support.ui.UITask
import org.welvitra.diary.core.component.DateTimeMonth

sealed class TaskGroup(open val tasks: List<UITask>) {
    data class ByStage(val stage: TaskStageType, override val tasks: List<UITask>): TaskGroup(tasks)
    data class ByArea(val area: Area, override val tasks: List<UITask>): TaskGroup(tasks)
    data class ByJourney(val journey: Journey, override val tasks: List<UITask>): TaskGroup(tasks)
    data class ByMonth(val month: DateTimeMonth, override val tasks: List<UITask>): TaskGroup(tasks)
}
