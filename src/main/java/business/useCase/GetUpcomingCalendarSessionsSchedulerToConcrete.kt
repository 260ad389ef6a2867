/*
 * Produces a scheduler's upcoming calendar sessions, starting from the concrete date of its next
 * instance.
 */
package business.useCase

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMapSingle

import entity.DateScheduler
import entity.ScheduledDateItem.CalendarSession
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.toConcreteDate

class GetUpcomingCalendarSessionsSchedulerToConcrete(
    private val sessions: ScheduledDateItemUseCase.GetUpcomingCalendarSessions
) : (DateScheduler.CalendarSession.Internal) -> Maybe<List<CalendarSession>>{
    override fun invoke(scheduler: DateScheduler.CalendarSession.Internal): Maybe<List<CalendarSession>> {
        // The scheduler's state must be an active single-timeframe state, or the cast throws
        // inside the coroutine and the Maybe fails. notNull completes empty when toConcreteDate
        // yields null, and a non-null date feeds GetUpcomingCalendarSessionsConcreteDate.
        return singleFromCoroutine { (scheduler.state as AutoSchedulingState.SingleTimeframe.Active).nextInstanceDate.toConcreteDate(null, scheduler.id, sessions.repositories, null) }.notNull()
                .flatMapSingle(GetUpcomingCalendarSessionsConcreteDate(scheduler, sessions))
    }
}
