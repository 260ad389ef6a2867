/*
 * Models a week or month date suggestion; getRange switches on the subclass to build an inclusive
 * date range.
 */
package presentation.screen.editTask

import entity.support.WeekDay
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeRange
import org.welvitra.diary.core.extensionFunction.startDateOfWeek

sealed class EditTaskDateSuggestion {
    data class Week(val weeksFromNow: Int, val weekStartSunday: Boolean): EditTaskDateSuggestion()
    data class Month(val monthsFromNow: Int): EditTaskDateSuggestion()

    fun getRange(): DateTimeRange {
        return when (this) {
            is Week -> {
                // Negative offsets clamp to zero; the range spans seven days, the start plus six.
                val startOfWeek = DateTimeDate().startDateOfWeek(if (weekStartSunday) WeekDay.Sunday else WeekDay.Monday).plusWeeks(weeksFromNow.coerceAtLeast(0))
                DateTimeRange(startOfWeek, startOfWeek.plusDays(6))
            }
            is Month -> {
                val startOfMonth = DateTimeDate().startOfMonth().plusMonths(monthsFromNow)
                // Ends the day before next month's start; unlike weeks, negative month offsets are
                // kept.
                DateTimeRange(startOfMonth, startOfMonth.plusMonths(1).plusDays(-1))
            }
        }
    }
}
