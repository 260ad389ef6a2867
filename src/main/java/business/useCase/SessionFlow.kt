/*
 * Given a calendar session, makes sure a date scheduler exists and then links the session to it. A
 * scheduler passed in at construction is reused as is. A null one makes the parent create and save
 * a new one with its repeat rule. Either way UpdateAndMapSession receives the scheduler and builds
 * the success result.
 */
package business.useCase

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.singleOf

import entity.DateScheduler
import entity.ScheduledDateItem

class SessionFlow(
    private val dateScheduler: DateScheduler.CalendarSession?,
    private val parent: DateSchedulerUseCase.PrepareForCalendarSession,
    private val dateSchedulerId: String
) : (ScheduledDateItem.CalendarSession) -> Single<DateSchedulerUseCase.PrepareForCalendarSession.Success> {
    override fun invoke(session: ScheduledDateItem.CalendarSession): Single<DateSchedulerUseCase.PrepareForCalendarSession.Success> {
        // Use the existing scheduler, or create and save a new one when there is none
        val single: Single<DateScheduler> = if (dateScheduler == null) {
            parent.createAndSaveNewDateScheduler(dateSchedulerId, parent.repeat, session)
        } else singleOf(dateScheduler)
        return single
            .flatMap(UpdateAndMapSession(session, parent, dateSchedulerId))
    }
}
