/*
 * Wraps any Throwable raised while loading a scheduler's scheduled date items into that use case's
 * Error result.
 */
package business.useCase

import business.useCase.ScheduledDateItemUseCase.GetScheduledDateItemsOfScheduler

class GetScheduledDateItemsOfSchedulerErrorMapper : (Throwable) -> GetScheduledDateItemsOfScheduler.Error {
    override fun invoke(it: Throwable): GetScheduledDateItemsOfScheduler.Error {
        return GetScheduledDateItemsOfScheduler.Error(it)
    }
}
