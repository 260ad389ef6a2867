/*
 * Turns typed text into statistics suggestions for the command center. run extracts the years in
 * the text and passes the first one, or null, to getAllOptions. That builds label and action pairs
 * for the week, the month and each calendar month, and hands them with the text to
 * SearchUtils.searchOptions. pastMonth decides which year a month label points to.
 */
package operation.search

import business.data.commandCenter.CommandCenterAction
import entity.support.WeekDay
import kotlin.collections.listOf
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.operation.Operation
import utils.RegexUtils
import utils.SearchUtils

/**
 * weekStart is used only for the this week and last week actions.
 */
class GetStatisticsCommandCenterSuggestions(
    val normalizedText: String,
    val weekStart: WeekDay,
): Operation {

    suspend fun run(): List<CommandCenterAction.Statistics> {
        // When several years are found, only the first is used, and the rest are ignored.
        val years = RegexUtils.extractYears(normalizedText)
        val allOptions = getAllOptions(years.firstOrNull())
        return SearchUtils.searchOptions(normalizedText, allOptions)
    }

    private fun getAllOptions(year: Int?): List<Pair<String, CommandCenterAction.Statistics>> {
        // A typed year must match too, so it is part of the month labels.
        val y = year?.let { " $it" } ?: ""
        // The four relative options come first, then the twelve months in calendar order.
        return listOf(
            "this week" to CommandCenterAction.thisWeek(weekStart),
            "last week" to CommandCenterAction.lastWeek(weekStart),
            "this month" to CommandCenterAction.thisMonth(),
            "last month" to CommandCenterAction.lastMonth(),
            "january$y" to CommandCenterAction.monthStatistics(pastMonth(1, year)),
            "february$y" to CommandCenterAction.monthStatistics(pastMonth(2, year)),
            "march$y" to CommandCenterAction.monthStatistics(pastMonth(3, year)),
            "april$y" to CommandCenterAction.monthStatistics(pastMonth(4, year)),
            "may$y" to CommandCenterAction.monthStatistics(pastMonth(5, year)),
            "june$y" to CommandCenterAction.monthStatistics(pastMonth(6, year)),
            "july$y" to CommandCenterAction.monthStatistics(pastMonth(7, year)),
            "august$y" to CommandCenterAction.monthStatistics(pastMonth(8, year)),
            "september$y" to CommandCenterAction.monthStatistics(pastMonth(9, year)),
            "october$y" to CommandCenterAction.monthStatistics(pastMonth(10, year)),
            "november$y" to CommandCenterAction.monthStatistics(pastMonth(11, year)),
            "december$y" to CommandCenterAction.monthStatistics(pastMonth(12, year)),
        )
    }

    // Without an explicit year, a month later than the current one refers to last year
    private fun pastMonth(month: Int, year: Int?): DateTimeMonth {
        return if (year == null) {
            val dateTimeNow = dateTimeNow()
            val nowMonth = dateTimeNow.month1
            val nowYear = dateTimeNow.yearInt
            // Suppose it is now March 2025: month 5 gives May 2024, while month 3 gives March
            // 2025, because the current month counts as this year.
            val monthYear = if (nowMonth < month) nowYear - 1 else nowYear
            DateTimeMonth(month, monthYear)
        } else {
            // An explicit year is used as is, even when that month is still in the future.
            DateTimeMonth(month, year)
        }
    }
}
