/*
 * Immutable value holding a record string, date, fractional completions, an optional integer goal
 * and a success flag.
 */
package entity.support.snapshot

import org.welvitra.diary.core.component.DateTimeDate

data class HabitRecordSnapshot(
    val record: String,
    val date: DateTimeDate,
    val completions: Double,
    val completionsGoal: Int?,
    val isSuccess: Boolean
)
