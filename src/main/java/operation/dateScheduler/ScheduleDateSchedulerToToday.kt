/*
 * Catches an actively auto-scheduling date scheduler up to today. It collects the dates the
 * scheduler was expected to fall on over the last fourteen days, plus an older exact next-instance
 * date, and saves any scheduled-item sessions still missing for them. Only after that save
 * completes does updateDateSchedulerState move the scheduler's state on. Schedulers in any other
 * state get an empty completable, and nothing is read or written.
 */
package operation.dateScheduler

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asCompletable
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf

import component.factory.update

import entity.DateScheduler
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.SessionSchedulingDate

import operation.SaveMissingScheduledDateItemSessions

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class ScheduleDateSchedulerToToday(val scheduler: DateScheduler, val repositories: Repositories, val preferences: Preferences): Operation {
    companion object {
        /**
         * Width of the look-back window in days: with today as D, the scanned range is D-14
         * through D.
         */
        const val IGNORE_IF_OLDER_THAN_DAYS_BEFORE_TODAY = 14
    }

    fun run(): Completable {
        val state = scheduler.state
        return if (state is AutoSchedulingState.SingleTimeframe.Active) {
            GetAnticipatedScheduledDaysOfScheduler(scheduler, preferences, repositories)
                    .runForRange(DateRange(from = DateTimeDate.today().plusDays(-IGNORE_IF_OLDER_THAN_DAYS_BEFORE_TODAY), to = DateTimeDate.today()))
                    .flatMap { anticipatedDates ->
                        val baseSessions = anticipatedDates.filterIsInstance<SessionSchedulingDate.Anticipated.Base>()
                                .map { it.date }
                        // Fails the chain if any anticipated base date lies after today; with no
                        // base dates, maxOrNull gives null, and null != false passes.
                        require(baseSessions.maxOrNull()?.isTodayOrEarlier != false)
                        // an exact next instance date lying before the range above is not covered by it, so add it explicitly
                        val date = (state.nextInstanceDate as? SchedulingDate.Date.Exact)
                                ?.let { it.date }
                                ?.takeIf { it.plusDays(IGNORE_IF_OLDER_THAN_DAYS_BEFORE_TODAY).isTodayOrEarlier }
                        // With today as D, an exact next instance on D-20 gives D-6, which is
                        // today or earlier, so it is added. One on D-10 gives D+4 and is dropped
                        // as already inside the range. D-14 also passes, and the distinct below
                        // removes the duplicate it makes.
                        val single: Single<List<SessionSchedulingDate.Anticipated>> = if (date == null) {
                            singleOf(listOf())
                        } else {
                            // Reminders and day themes take the date as a single base session,
                            // while calendar sessions derive their full set of anticipated
                            // sessions from it.
                            when (this.scheduler) {
                                is DateScheduler.Reminder, is DateScheduler.DayTheme -> {
                                    singleOf(listOf(SessionSchedulingDate.Anticipated.Base(date = date)))
                                }
                                is DateScheduler.CalendarSession -> {
                                    GetSessionSchedulingDatesFromBaseDate(baseDate = date, scheduler = scheduler, repositories = repositories)
                                            .runForAnticipatedSessions()
                                }
                            }
                        }
                        single.map { (it + anticipatedDates).distinct() }
                    }
                    .flatMapCompletable { anticipatedSessions ->
                        val anticipatedScheduledDatesOpObservable = SaveMissingScheduledDateItemSessions(anticipatedSessions = anticipatedSessions, dateScheduler = scheduler, repositories = repositories)
                        val anticipatedScheduledDatesOp = anticipatedScheduledDatesOpObservable.run()
                        val lastBaseScheduledDate = anticipatedSessions.filterIsInstance<SessionSchedulingDate.Anticipated.Base>().map { it.date }.distinct()

                        // The state update is chained after the save, so if saving fails the
                        // scheduler is not advanced.
                        anticipatedScheduledDatesOp.asCompletable().andThen(updateDateSchedulerState(scheduler, lastBaseScheduledDate))
                    }
        } else {
            completableOfEmpty()
        }

    }

    /**
     * No repeat ends scheduling; otherwise nextInstance continues from the latest base date, or
     * keeps the current next instance when there are none, and a null result also ends it. The
     * cast below assumes an Active state, which run guarantees.
     */
    private fun updateDateSchedulerState(scheduler: DateScheduler, lastBaseScheduledDates: List<DateTimeDate>): Completable {
        val repeat = scheduler.repeat
        val newState: AutoSchedulingState = if (repeat == null) {
            AutoSchedulingState.SingleTimeframe.Inactive
        } else {
            nextInstance(repeat, lastBaseScheduledDates, (scheduler.state as AutoSchedulingState.SingleTimeframe.Active).nextInstanceDate, preferences)
                    ?.let { AutoSchedulingState.SingleTimeframe.Active(it) }
                    ?: AutoSchedulingState.SingleTimeframe.Inactive
        }

        // Saves only when the state actually changed; an unchanged state yields null here and
        // completes without touching the repository.
        return singleOf(if (newState == scheduler.state) null else scheduler.update(repositories) { state = newState })
                .flatMapCompletable {
                    if (it == null) completableOfEmpty()
                    else {
                        repositories.dateSchedulers.save(it)
                    }
                }

    }
}
