/*
 * Repeat window for a task: a start date, with either an end date or no end.
 */
package entity

import org.welvitra.diary.core.component.DateTimeDate

sealed class TaskRepeatRange {
    abstract val from: DateTimeDate

    data class Between (override val from: DateTimeDate, val to: DateTimeDate) : TaskRepeatRange()

    data class From(override val from: DateTimeDate) : TaskRepeatRange()
}
