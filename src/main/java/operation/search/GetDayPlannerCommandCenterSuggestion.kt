/*
 * Turns normalized command text into day-planner suggestions by building label-to-date pairs and
 * letting SearchUtils match the text against the labels. Weekday names and "tomorrow" are offered
 * on every call, while month-plus-day labels are added only when the text contains a day of the
 * month. Each match becomes a DayPlanner action, and repeated actions are removed before
 * returning.
 */
package operation.search

import business.data.commandCenter.CommandCenterAction

import component.DateTimeWeek

import entity.support.WeekDay

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.sameWeekDayEnsureFuture
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.operation.Operation

import utils.RegexUtils
import utils.SearchUtils

class GetDayPlannerCommandCenterSuggestion(private val normalizedText: String, private val weekStart: WeekDay): Operation {
    suspend fun run(): List<CommandCenterAction.DayPlanner> {
        val result = mutableListOf<CommandCenterAction.DayPlanner>()

        // The first year found in the text wins, and with none the current year is used, so "march
        // 5" resolves within this year.
        val year = RegexUtils.extractYears(normalizedText).firstOrNull() ?: dateTimeNow().yearInt
        // This is null when the text holds no day of month, which skips all month labels below.
        val dayOfMonth = RegexUtils.extractDayOfMonth(normalizedText).firstOrNull()
        val options = mutableListOf<Pair<String, DateTimeDate>>()
        // Weekday labels are built on every call, whatever the text says, and each is dated
        // through nextWeekDay.
        options.addAll(
                listOf(
                        "tomorrow" to DateTimeDate.tomorrow(),
                        "monday" to nextWeekDay(WeekDay.Monday),
                        "tuesday" to nextWeekDay(WeekDay.Tuesday),
                        "wednesday" to nextWeekDay(WeekDay.Wednesday),
                        "thursday" to nextWeekDay(WeekDay.Thursday),
                        "friday" to nextWeekDay(WeekDay.Friday),
                        "saturday" to nextWeekDay(WeekDay.Saturday),
                        "sunday" to nextWeekDay(WeekDay.Sunday)
                )
        )
        if (dayOfMonth != null) {

            // For example, the text "march 5" gives dayOfMonth 5, so the label "march 5" maps to
            // DateTimeDate(5, 3, year), with arguments in day, month, year order.
            options.addAll(
                    listOf(
                            "january $dayOfMonth" to DateTimeDate(dayOfMonth, 1, year),
                            "february $dayOfMonth" to DateTimeDate(dayOfMonth, 2, year),
                            "march $dayOfMonth" to DateTimeDate(dayOfMonth, 3, year),
                            "april $dayOfMonth" to DateTimeDate(dayOfMonth, 4, year),
                            "may $dayOfMonth" to DateTimeDate(dayOfMonth, 5, year),
                            "june $dayOfMonth" to DateTimeDate(dayOfMonth, 6, year),
                            "july $dayOfMonth" to DateTimeDate(dayOfMonth, 7, year),
                            "august $dayOfMonth" to DateTimeDate(dayOfMonth, 8, year),
                            "september $dayOfMonth" to DateTimeDate(dayOfMonth, 9, year),
                            "october $dayOfMonth" to DateTimeDate(dayOfMonth, 10, year),
                            "november $dayOfMonth" to DateTimeDate(dayOfMonth, 11, year),
                            "december $dayOfMonth" to DateTimeDate(dayOfMonth, 12, year)
                    )
            )
            // These are the same dates again under labels that also spell out the year, so text
            // naming the month, day and year can match a label in full.
            options.addAll(
                    listOf(
                            "january $dayOfMonth $year" to DateTimeDate(dayOfMonth, 1, year),
                            "february $dayOfMonth $year" to DateTimeDate(dayOfMonth, 2, year),
                            "march $dayOfMonth $year" to DateTimeDate(dayOfMonth, 3, year),
                            "april $dayOfMonth $year" to DateTimeDate(dayOfMonth, 4, year),
                            "may $dayOfMonth $year" to DateTimeDate(dayOfMonth, 5, year),
                            "june $dayOfMonth $year" to DateTimeDate(dayOfMonth, 6, year),
                            "july $dayOfMonth $year" to DateTimeDate(dayOfMonth, 7, year),
                            "august $dayOfMonth $year" to DateTimeDate(dayOfMonth, 8, year),
                            "september $dayOfMonth $year" to DateTimeDate(dayOfMonth, 9, year),
                            "october $dayOfMonth $year" to DateTimeDate(dayOfMonth, 10, year),
                            "november $dayOfMonth $year" to DateTimeDate(dayOfMonth, 11, year),
                            "december $dayOfMonth $year" to DateTimeDate(dayOfMonth, 12, year)
                    )
            )
        }
        val suggestions = SearchUtils.searchOptions(
                normalizedText,
                options
        ).map {
            CommandCenterAction.DayPlanner(it)
        }

        // A label with and without the year yields the same date, so distinct can drop duplicate
        // actions, depending on how DayPlanner defines equality.
        result.addAll(suggestions.distinct())

        return result
    }

    /**
     * Dates a weekday label by picking that day in a DateTimeWeek built from weekStart and then
     * applying sameWeekDayEnsureFuture, which keeps the same weekday.
     */
    private fun nextWeekDay(weekDay: WeekDay): DateTimeDate {
        return DateTimeWeek(weekStart).withDayOfWeek(weekDay, weekStart).sameWeekDayEnsureFuture()
    }
}
