/*
 * Counts a habit's successful records in a range that runs from its latest non-success record, or
 * from the given starting date if that is later, up to today.
 */
package operation.habit

import data.repository.QuerySpec

import entity.Habit

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class CalculateHabitStreaks(val habit: Habit, val repositories: Repositories, val startingDate: DateTimeDate? = null): Operation {
    suspend fun run(): Int {
        // A descending query makes the first row the latest non-success record; with none, the
        // smallest date value lets the count reach back over all records.
        val dateConsume = repositories.habitRecords.firstDeprecated(QueryBuilder.notSuccessSectionsOfHabitDescending(habit.id))?.dateConsume ?: DateTimeDate.superSmallValue()
        // Takes the later of the two dates, so a last failure on day 10 with a starting date of
        // day 12 starts the count at day 12.
        val startDate = if (startingDate == null) dateConsume else  { dateConsume.coerceAtLeast(startingDate)}
        return repositories.habitRecords.count(QuerySpec.successHabitRecordsOfHabit(habit.id, DateRange(startDate, DateTimeDate.today()))).toInt()
    }
}
