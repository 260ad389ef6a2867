/*
 * Links a calendar session to a resolved scheduler in three steps. It updates the session with
 * UpdateSessionInfo, saves the result and converts it to UI form, then wraps it with the scheduler
 * in the success value.
 */
package business.useCase

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf

import component.factory.update

import entity.DateScheduler
import entity.ScheduledDateItem

class UpdateAndMapSession(
    private val session: ScheduledDateItem.CalendarSession,
    private val parent: DateSchedulerUseCase.PrepareForCalendarSession,
    private val dateSchedulerId: String
) : (DateScheduler) -> Single<DateSchedulerUseCase.PrepareForCalendarSession.Success> {
    override fun invoke(dateSchedulerNN: DateScheduler): Single<DateSchedulerUseCase.PrepareForCalendarSession.Success> {
        // The update runs as soon as invoke is called, before anything subscribes; singleOf only
        // carries its result into the chain.
        return singleOf(session.update(parent.repositories, UpdateSessionInfo(dateSchedulerId, dateSchedulerNN)))
            .flatMap(SaveAndConvertSession(parent))
            .map(SuccessMapper(dateSchedulerNN))
    }

}
