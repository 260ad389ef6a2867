/*
 * Saves a date scheduler with the parent's repositories and emits that same scheduler once the
 * save succeeds. SavedCalendarDateScheduler discards the UpdateEntityResult.
 */
package business.useCase

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map

import entity.DateScheduler

import operation.dateScheduler.SaveDateScheduler

class SaveCalendarDateScheduler(private val parent: DateSchedulerUseCase.PrepareForCalendarSession) : (DateScheduler) -> Single<DateScheduler> {
    override fun invoke(dateScheduler: DateScheduler): Single<DateScheduler> {
        return SaveDateScheduler(dateScheduler, parent.repositories).run().map(SavedCalendarDateScheduler(dateScheduler))
    }
}
