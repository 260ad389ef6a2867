/*
 * Decides what to do with calendar sessions left unfinished, either on past days or due today.
 * Past sessions come from a repository query and are turned into UI sessions. Each session then
 * gets one resolution: mark as done, move to a later date, or duplicate onto one. That date comes
 * from findDateToMoveOrDuplicate, which follows the session's scheduling kind and falls back to
 * the day after the start date. Results are grouped per date and per day block into
 * UnfinishedBlock lists, with block-less sessions first.
 */
package operation.scheduledDateItem

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import business.data.planner.PastUnfinishedCalendarSession
import business.data.planner.PastUnfinishedCalendarSessionResolution
import business.data.planner.UnfinishedBlock

import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf

import data.repository.QuerySpec

import entity.ScheduledDateItem
import entity.sortedByUITimeOfDay
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.allBlockPlans
import entity.support.ui.allSessions
import entity.support.ui.blockInfoOrNull
import entity.support.ui.toUIScheduledDateItemCalendarSession

import operation.dateScheduler.GetDayUndertaking

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.contains
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.operation.Operation

import utils.getOfIdOrNull
import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.maybe.maybeOf
import entity.support.ui.UISchedulingDate
import operation.timeBlocking.GetFirstDayWithBlock
import operation.timeBlocking.GetFirstDayWithTheme

/**
 * Holds only the repositories; every public method builds a new reactive chain and keeps no state
 * between calls.
 */
class GetUnfinishedCalendarSessionsForRescheduling(
        val repositories: Repositories
) : Operation {
    /**
     * Queries the stored past unfinished sessions and converts each one to its UI form, one Single
     * per session, collected into a list in query order.
     */
    private fun runForPastDateList(): Single<List<UIScheduledDateItem.CalendarSession>> {
        return repositories.scheduledDateItems.queryCast(QuerySpec.pastUnfinishedCalendarSessions())
                .flatMap { sessions: List<ScheduledDateItem.CalendarSession> ->
                    sessions.flatMapSingleEach { session ->
                        session.toUIScheduledDateItemCalendarSession(repositories, false)
                    }
                }
    }

    /**
     * Groups sessions by date. The date is asserted non-null, so a session without one fails the
     * whole Single.
     */
    fun runForPastDateMap(): Single<Map<DateTimeDate, List<UIScheduledDateItem.CalendarSession>>> {
        return runForPastDateList()
                .map { list ->
                    list.groupBy { it.date!! }
                            .mapValues {
                                // sortedByDescending is stable, so order is the primary key and
                                // the time-of-day sort only breaks ties between equal orders.
                                it.value
                                        .sortedByUITimeOfDay { it.timeOfDay }
                                        .sortedByDescending { it.order }
                            }
                }
    }

    /**
     * Today's sessions are loaded first so that findResolution can tell whether a past session
     * already has a counterpart today.
     */
    fun runForPastDatesResolution(): Single<Map<DateTimeDate, List<UnfinishedBlock>>> {
        return GetDayUndertaking(repositories)
                .runForDate(DateTimeDate.today())
                .map { it.calendar.allSessions }
                .flatMap { todaySessions ->
                    runForPastDateList()
                            .flatMap { uiSessions ->
                                uiSessions.flatMapSingleEach { uiSession ->
                                    findResolution(uiSession, todaySessions)
                                }
                            }
                            .flatMap { sortAndGroupIntoMap(it) }
                }
    }

    /**
     * Loads all day block infos once, then for each date looks up each session's block id among
     * them. An id with no match becomes a null key, which is the same group as sessions without a
     * block.
     */
    internal fun sortAndGroupIntoMap(sessions: List<PastUnfinishedCalendarSession>): Single<Map<DateTimeDate, List<UnfinishedBlock>>> {
        return singleFromCoroutine { repositories.dayBlockInfos.query(QuerySpec.allItems()) }
                .map { blocks ->
                    sessions.groupBy { it.session.date!! }
                            .mapValues {
                                // Descending on a Boolean puts true first, and groupBy keeps
                                // first-seen key order, so the null-block group comes first in
                                // each date's list.
                                it.value
                                        .sortedByDescending { it.session.timeOfDay.block == null } //sessions without a block come first
                                        .groupBy { session ->
                                            session.session.timeOfDay.block?.item?.id?.let { blocks.getOfIdOrNull(it) }
                                        }
                                        .map {
                                            // Within a block, sessions with a higher order come
                                            // first.
                                            UnfinishedBlock(it.key, it.value.sortedByDescending { session -> session.session.order })
                                        }

                    }
                }
    }

    /**
     * Uses the same resolution rules as findResolution but for today's block plans that have due
     * sessions. It searches from today instead of yesterday and skips the check against existing
     * sessions; each plan becomes one UnfinishedBlock.
     */
    fun runForTodayResolution(): Single<List<UnfinishedBlock>> {
        return GetDayUndertaking(repositories)
                .runForDate(DateTimeDate.today())
                .flatMap { dayUndertaking ->
                    dayUndertaking.calendar.allBlockPlans
                            .filter { it.onDueSessions.isNotEmpty() }
                            .flatMapSingleEach { dayBlockPlan ->
                                dayBlockPlan.onDueSessions
                                        .flatMapSingleEach { uiSession ->
                                            if (uiSession.onGoogleCalendarData != null) {
                                                // A session carrying onGoogleCalendarData is never
                                                // moved or duplicated.
                                                singleOf(PastUnfinishedCalendarSession(uiSession, PastUnfinishedCalendarSessionResolution.MarkAsDone))
                                            } else if (!uiSession.subtasks.contains { it.isDone() } && uiSession.timeSpent.isZero) {
                                                // A session with no done subtask and zero time spent
                                                // is moved whole; any progress sends it to the else
                                                // branch, where it is duplicated instead.
                                                uiSession.findDateToMoveOrDuplicate(DateTimeDate.today(), repositories)
                                                        .map {
                                                            PastUnfinishedCalendarSession(uiSession, PastUnfinishedCalendarSessionResolution.Move(it))
                                                        }
                                            } else {
                                                uiSession.findDateToMoveOrDuplicate(DateTimeDate.today(), repositories)
                                                        .map {
                                                            PastUnfinishedCalendarSession(uiSession, PastUnfinishedCalendarSessionResolution.Duplicate(it))
                                                        }
                                            }
                                        }
                                        .map { UnfinishedBlock(dayBlockPlan.blockInfoOrNull, it) }
                            }
                }
    }

    /**
     * Marks a past session done when it has onGoogleCalendarData, when today already holds a
     * session with the same displayingTitle and block, or when it has subtasks and all of them are
     * done. An empty subtask list does not count as finished.
     */
    internal fun findResolution(uiSession: UIScheduledDateItem.CalendarSession, todaySessions: List<UIScheduledDateItem.CalendarSession>): Single<PastUnfinishedCalendarSession> {
        return if (uiSession.onGoogleCalendarData != null) {
            singleOf(PastUnfinishedCalendarSession(uiSession, PastUnfinishedCalendarSessionResolution.MarkAsDone))
        } else if (!todaySessions.contains { it.displayingTitle == uiSession.displayingTitle && it.timeOfDay.block == uiSession.timeOfDay.block }
                && !uiSession.subtasks.let { it.isNotEmpty() && it.all { it.isDone() } }) {
            // For example, no done subtask and zero time spent gives Move, while one done subtask
            // or any time spent gives Duplicate.
            if (!uiSession.subtasks.contains { it.isDone() } && uiSession.timeSpent.isZero) {
                uiSession.findDateToMoveOrDuplicate(DateTimeDate.yesterday(), repositories)
                        .map {
                            PastUnfinishedCalendarSession(uiSession, PastUnfinishedCalendarSessionResolution.Move(it))
                        }
            } else {
                uiSession.findDateToMoveOrDuplicate(DateTimeDate.yesterday(), repositories)
                        .map {
                            PastUnfinishedCalendarSession(uiSession, PastUnfinishedCalendarSessionResolution.Duplicate(it))
                        }
            }
        } else {
            // Reached when a matching session already exists today or every subtask is done.
            singleOf(PastUnfinishedCalendarSession(uiSession, PastUnfinishedCalendarSessionResolution.MarkAsDone))
        }
    }
}

/**
 * Picks the date a session should go to. Theme and block scheduling ask for the first matching day
 * after the given date. An exact date with a block does the same for that block, and without a
 * block it simply takes the next day. A Backlog session throws IllegalArgumentException, so
 * callers must not pass one.
 */
fun UIScheduledDateItem.CalendarSession.findDateToMoveOrDuplicate(after: DateTimeDate, repositories: Repositories): Single<DateTimeDate> {

    // Each branch yields a Maybe, and notNull turns a null lookup result into empty. An empty
    // result, or a date more than 31 days from today in either direction, is replaced by after
    // plus one day. For example, after = yesterday falls back to today.
    return when (schedulingDate) {
        is UISchedulingDate.DayOfTheme -> {
            singleFromCoroutine { GetFirstDayWithTheme(schedulingDate.theme.item.id, after, repositories).run() }.notNull()
        }
        is UISchedulingDate.DayWithBlock -> {
            singleFromCoroutine { GetFirstDayWithBlock(schedulingDate.block.item.id, after, repositories).run() }.notNull()
        }
        is UISchedulingDate.Exact -> {
            // Only the Exact case looks at the block of the session's time of day.
            val block = timeOfDay.block
            if (block == null) {
                maybeOf(after.plusDays(1))    // skip over night if no block
            } else {
                singleFromCoroutine { GetFirstDayWithBlock(block.item.id, after, repositories).run() }.notNull()
            }
        }
        is UISchedulingDate.Backlog -> throw IllegalArgumentException()
    }
        .filter { it.daysCountFromTodayAbs() <= 31 }       // dates more than 31 days from today fall back to the next day
        .switchIfEmpty(singleOf(after.plusDays(1)))

}
