package operation.search

import business.data.commandCenter.CommandCenterAction
import entity.support.WeekDay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import utils.normalized

/** What the command center proposes for typed text, as SearchUseCase asks: statistics ranges and days of the planner. */
class CommandCenterSuggestionsTest {

    private fun statistics(typed: String) = runBlocking { GetStatisticsCommandCenterSuggestions(typed.normalized(), WeekDay.Monday).run() }
    private fun days(typed: String) = runBlocking { GetDayPlannerCommandCenterSuggestion(typed.normalized(), WeekDay.Monday).run() }

    @Test
    fun typedWordsPickTheStatisticsRangesWhoseWordsTheyBegin() {
        assertEquals(listOf(CommandCenterAction.lastMonth()), statistics("Last Mo"))
        assertEquals(listOf(CommandCenterAction.thisWeek(WeekDay.Monday), CommandCenterAction.thisMonth()), statistics("THIS"))
        assertEquals(emptyList<CommandCenterAction>(), statistics("next week"))
        // A year names the month of that year.
        assertEquals(listOf(CommandCenterAction.monthStatistics(DateTimeMonth(3, 2024))), statistics("March 2024"))
    }

    @Test
    fun aMonthAndDayOpenThatDayOfThePlannerInTheTypedYearOrThisOne() {
        val thisYear = DateTimeDate.today().year
        assertEquals(listOf(CommandCenterAction.DayPlanner(DateTimeDate(5, 3, thisYear))), days("Mar 5"))
        assertEquals(listOf(CommandCenterAction.DayPlanner(DateTimeDate(5, 3, 2024))), days("5 march 2024"))
        assertEquals(listOf(CommandCenterAction.DayPlanner(DateTimeDate.tomorrow())), days("tom"))
    }
}
