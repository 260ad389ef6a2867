/*
 * Builds the anticipated sessions of an active auto-scheduling DateScheduler within a date range.
 * runForRange first resolves the scheduler's next instance into a concrete first date. It then
 * expands that date through the scheduler's repeat rule into base dates and keeps those inside the
 * range as Base sessions. getAllSessionsFromBaseSessions turns each base date into its sessions
 * through GetSessionSchedulingDatesFromBaseDate and joins the lists.
 */
package operation.dateScheduler

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import entity.DateScheduler
import component.schedule.Repeat
import component.schedule.nextInstanceDate
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.SessionSchedulingDate
import entity.support.dateScheduler.toConcreteDate
import operation.timeBlocking.GetDaysOfThemeOfRange
import operation.timeBlocking.GetDaysWithBlockOfRange
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.weekStart
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.operation.Operation

class GetAnticipatedScheduledDaysOfScheduler(
        val scheduler: DateScheduler,
        val preferences: Preferences,
        val repositories: Repositories
) : Operation {
    fun runForRange(baseSessionRange: DateRange): Single<List<SessionSchedulingDate.Anticipated>> {
        // Any other state throws IllegalArgumentException here, and the cast on the next line
        // relies on this check.
        require(scheduler.state is AutoSchedulingState.SingleTimeframe.Active)

        // The first date is typed as nullable, and each later null check covers a scheduler whose
        // next instance gives no concrete date.
        return singleFromCoroutine { (scheduler.state as AutoSchedulingState.SingleTimeframe.Active).nextInstanceDate.toConcreteDate(null, scheduler.id, repositories, null) }.notNull().asSingleOfNullable().flatMap { firstSchedulingDate: DateTimeDate? ->
            val repeat = scheduler.repeat
            // ExactDays steps from the first date, or from yesterday when there is none, and skips
            // that seed. It then stops at the range end, so with weekly steps from Mar 3 and a
            // range ending Mar 20 it yields Mar 10 and Mar 17. Theme and block repeats look up the
            // matching days within the range, and any other repeat kind throws.
            when (repeat) {
                // With no repeat only the first date remains. Every branch then drops dates before
                // the first date and dates after the repeat's endDate. It puts the first date in
                // front, giving Mar 3, 10, 17, and removes duplicates. Finally only dates inside
                // the range become Base sessions, so a first date lying outside the range is
                // dropped too.
                null -> singleOf(listOfNotNull(firstSchedulingDate))
                is Repeat.ExactDays -> singleOf(
                        // The seed itself is skipped here; the first date is prepended below
                        generateSequence(seed = firstSchedulingDate
                                ?: DateTimeDate.yesterday()) { currentDate ->
                            repeat.nextInstanceDate(currentDate, preferences.weekStart)
                        }.drop(1).takeWhile { date -> date <= baseSessionRange.to }.toList()
                )
                is Repeat.DaysOfTheme -> singleFromCoroutine { GetDaysOfThemeOfRange(
                        dayThemeInfo = repeat.dayTheme,
                        range = baseSessionRange,
                        exceptions = repeat.exceptions,
                        preferences = preferences,
                        repositories = repositories
                ).run() }
                is Repeat.DaysWithBlock -> singleFromCoroutine { GetDaysWithBlockOfRange(
                        timeBlock = repeat.dayBlock,
                        range = baseSessionRange,
                        exceptions = repeat.exceptions,
                        preferences = preferences,
                        repositories = repositories
                ).run() }
                else -> throw IllegalStateException()
            }.map { days ->
                days.filter { firstSchedulingDate == null || it >= firstSchedulingDate }
                        .filter { repeat?.endDate?.let { endDate -> it <= endDate } != false }
                        .let { listOfNotNull(firstSchedulingDate) + it }
                        .distinct()
            }
        }.map { baseDays ->
            baseDays.map { SessionSchedulingDate.Anticipated.Base(date = it) }.filter { baseSessionRange.checkIncluded(it.date) }
        }.flatMap { baseSessions: List<SessionSchedulingDate.Anticipated.Base> ->
            getAllSessionsFromBaseSessions(scheduler, baseSessions)
        }
    }

    /**
     * Each base session is expanded into its own list of anticipated sessions, and these lists are
     * flattened into one.
     */
    private fun getAllSessionsFromBaseSessions(scheduler: DateScheduler, baseSessions: List<SessionSchedulingDate.Anticipated.Base>): Single<List<SessionSchedulingDate.Anticipated>> {
        return baseSessions.flatMapSingleEach {
            GetSessionSchedulingDatesFromBaseDate(it.date, scheduler, repositories)
                    .runForAnticipatedSessions()
        }.map { it.flatten() }
    }
}
