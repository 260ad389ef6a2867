/*
 * A calendar session task, either stored or anticipated from a repeat; Persist reuses the task's
 * id.
 */
package entity.support.dateScheduler

import entity.Task

sealed class TaskOfCalendarSession(open val id: String) {
    data class Persist(val task: Task): TaskOfCalendarSession(task.id)
    data class Anticipated(override val id: String, val info: TaskRepeatInfo, val scheduler: String): TaskOfCalendarSession(id)
}
