/*
 * Change in completions for one habit, identified by string, on one date.
 */
package value

import org.welvitra.diary.core.component.DateTimeDate

data class HabitRecordCompletionsDiff(
    val habit: String,
    val date: DateTimeDate,
    val completionsDiff: Double
)
