/*
 * Fetches the parent's session, passing the parent's alsoSaveDataBeforeCreatingNew flag, and runs
 * SessionFlow on it with the given scheduler, which may be null. If getSession completes empty,
 * the result completes empty and no scheduler is created.
 */
package business.useCase

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMapSingle

import entity.DateScheduler

class SessionLookup(private val parent: DateSchedulerUseCase.PrepareForCalendarSession, private val dateSchedulerId: String) : (DateScheduler.CalendarSession?) -> Maybe<DateSchedulerUseCase.PrepareForCalendarSession.Success> {
    override fun invoke(session: DateScheduler.CalendarSession?): Maybe<DateSchedulerUseCase.PrepareForCalendarSession.Success> {
        return parent.getSession(parent.session, parent.alsoSaveDataBeforeCreatingNew)
            .flatMapSingle(SessionFlow(session, parent, dateSchedulerId))
    }

}
