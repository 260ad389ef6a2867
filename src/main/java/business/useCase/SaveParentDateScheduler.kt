/*
 * Saves a date scheduler with the NewForParent use case's repositories. DateSchedulerForResult
 * then maps the save result back to the input scheduler, so callers keep chaining on the entity.
 */
package business.useCase

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map

import entity.DateScheduler

import operation.dateScheduler.SaveDateScheduler

class SaveParentDateScheduler(private val parent: DateSchedulerUseCase.NewForParent) : (DateScheduler) -> Single<DateScheduler> {
    override fun invoke(dateScheduler: DateScheduler): Single<DateScheduler> {
        return SaveDateScheduler(dateScheduler, parent.repositories).run().map(DateSchedulerForResult(dateScheduler))
    }

}
