/*
 * Saves the given scheduler with the session's repositories and, once the save succeeds, emits
 * that same scheduler. A failed save reaches subscribers as an error, because map only transforms
 * values.
 */
package business.useCase

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map

import entity.DateScheduler

import operation.dateScheduler.SaveDateScheduler

internal class SaveDateSchedulerThenMap(
    private val session: ScheduledDateItemUseCase.SaveNewCalendarSession
): (DateScheduler) -> Single<DateScheduler> {

    override fun invoke(dateScheduler: DateScheduler): Single<DateScheduler> {
        return SaveDateScheduler(dateScheduler, session.repositories).run().map(MapDateSchedulerResult(dateScheduler))
    }
}
