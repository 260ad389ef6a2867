/*
 * Feeds normalized typed text to three suggestion operations and compares what they return with
 * CommandCenterAction values. The statistics and day-planner suggestions need no storage and take
 * Monday as the first day of the week. The entity suggestion reads through proxied repositories in
 * which query returns a single index and getItem returns a single calendar session.
 */
package operation.search

import business.data.commandCenter.CommandCenterAction
import component.factory.EntityIndexFactory
import component.factory.ScheduledItemFactory
import entity.entityData.EntityIndexData
import entity.entityData.ScheduledItemData
import entity.support.CompletableItemState
import entity.support.Priority
import entity.support.RichContent
import entity.support.WeekDay
import entity.support.dateScheduler.SchedulingDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import utils.normalized
import value.ScheduledItemType
import value.SchedulingSpan
import java.lang.reflect.Proxy

/** What the command center proposes for typed text, as SearchUseCase asks: statistics ranges, days of the planner and indexed entities. */
class CommandCenterSuggestionsTest {

    /**
     * The text is normalized first, as the caller does; Monday decides where "this week" starts.
     */
    private fun statistics(typed: String) = runBlocking { GetStatisticsCommandCenterSuggestions(typed.normalized(), WeekDay.Monday).run() }
    private fun days(typed: String) = runBlocking { GetDayPlannerCommandCenterSuggestion(typed.normalized(), WeekDay.Monday).run() }

    @Test
    fun typedWordsPickTheStatisticsRangesWhoseWordsTheyBegin() {
        // Each typed word has to begin a word of the range, so "Last Mo" matches last month and
        // nothing else.
        assertEquals(listOf(CommandCenterAction.lastMonth()), statistics("Last Mo"))
        // Upper case still matches after normalizing; "THIS" begins both ranges, and the week
        // comes before the month.
        assertEquals(listOf(CommandCenterAction.thisWeek(WeekDay.Monday), CommandCenterAction.thisMonth()), statistics("THIS"))
        // "next" begins no word of any offered range, so the result is empty.
        assertEquals(emptyList<CommandCenterAction>(), statistics("next week"))
        // A year names the month of that year.
        assertEquals(listOf(CommandCenterAction.monthStatistics(DateTimeMonth(3, 2024))), statistics("March 2024"))
    }

    @Test
    fun aMonthAndDayOpenThatDayOfThePlannerInTheTypedYearOrThisOne() {
        val thisYear = DateTimeDate.today().year
        // With no year typed, the expected date takes the current year; DateTimeDate takes day,
        // month, year.
        assertEquals(listOf(CommandCenterAction.DayPlanner(DateTimeDate(5, 3, thisYear))), days("Mar 5"))
        // The day may come before a full month name, and a typed year replaces the current one.
        assertEquals(listOf(CommandCenterAction.DayPlanner(DateTimeDate(5, 3, 2024))), days("5 march 2024"))
        // "tom" begins "tomorrow", which opens tomorrow's planner day.
        assertEquals(listOf(CommandCenterAction.DayPlanner(DateTimeDate.tomorrow())), days("tom"))
    }

    @Test
    fun aSessionWithoutItsOwnTitleIsNamedByTheWholeTitleItsIndexHolds() {
        val today = DateTimeDate.today()
        // No title is passed for the session, so the name in the suggestion can only come from the
        // index.
        val session = ScheduledItemFactory.fromData(ScheduledItemData(dateTimeNow(), 0.0, ScheduledItemType.Planner.CalendarSession, today,
            SchedulingDate.Date.Exact(today), span = SchedulingSpan.oneDay(), priority = Priority.MEDIUM,
            completableState = CompletableItemState.OnDue, subtaskSnapshots = emptyList(), note = RichContent(emptyList(), emptyList(), emptyList())), "session-1", false)
        // The index keeps "<title> - <normalized title> <type>", here of the title "Gym - Mon".
        val index = EntityIndexFactory.fromData(EntityIndexData(entityId = "session-1", entityModel = ScheduledItemModel, subType2 = null,
            organizers = emptyList(), title = "Gym - Mon - gym - mon feature calendar session", createdOn = dateTimeNow(), editedOn = dateTimeNow(),
            dateOnPlanner = today, order = null, size = null), null, false)
        // Answers by method name alone and ignores the arguments.
        fun <T> stub(type: Class<T>, answer: (String) -> Any?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ -> answer(method.name) })
        // One store serves both lookups: query returns the index and getItem returns the session
        // whatever id is asked; any other call throws.
        val store = stub(Repository::class.java) { mapOf("query" to listOf(index), "getItem" to session)[it] ?: throw UnsupportedOperationException(it) }
        // Only the entity-index and scheduled-item repositories are reachable.
        val repositories = stub(Repositories::class.java) { if (it == "getEntityIndexes" || it == "getScheduledItems") store else throw UnsupportedOperationException(it) }
        // The expected name is the whole "Gym - Mon", not just "Gym", so the title is not cut at
        // its own " - ". The query "gym mon" has a limit of 10, and .first takes the first
        // component of the result.
        assertEquals(listOf(CommandCenterAction.ViewEntity.CalendarSession("session-1", "Gym - Mon", today)),
            runBlocking { GetViewEntityCommandCenterSuggestions("gym mon", repositories, 10).run() }.first)
    }
}
