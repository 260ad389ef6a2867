package business.useCase

import business.useCase.ScheduledDateItemUseCase.GetScheduledDateItemsOfScheduler

/**
 * Wraps any thrown failure as this use case's Error result.
 */
class GetScheduledDateItemsOfSchedulerExecute3 : (Throwable) -> GetScheduledDateItemsOfScheduler.Error {
    override fun invoke(it: Throwable): GetScheduledDateItemsOfScheduler.Error {
        return GetScheduledDateItemsOfScheduler.Error(it)
    }
}
