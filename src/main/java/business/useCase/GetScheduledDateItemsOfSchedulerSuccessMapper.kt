/*
 * Wraps a loaded ScheduledDateItemsOfScheduler value, unchanged, into the Success result of the
 * GetScheduledDateItemsOfScheduler use case.
 */
package business.useCase

import business.useCase.ScheduledDateItemUseCase.GetScheduledDateItemsOfScheduler
import entity.ui.ScheduledDateItemsOfScheduler

class GetScheduledDateItemsOfSchedulerSuccessMapper : (ScheduledDateItemsOfScheduler) -> GetScheduledDateItemsOfScheduler.Success {
    override fun invoke(it: ScheduledDateItemsOfScheduler): GetScheduledDateItemsOfScheduler.Success {
        return GetScheduledDateItemsOfScheduler.Success(it)
    }
}
