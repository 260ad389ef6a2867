/*
 * Builds the Success result for an update from the id of the session given at construction; the
 * UpdateEntityResult is ignored, so every result gives the same id.
 */
package business.useCase

import entity.DateScheduler

import operation.UpdateEntityResult

internal class ApplyChangesFromScheduledDateItemToSuccess(private val dateScheduler: DateScheduler.CalendarSession.Internal) : (UpdateEntityResult) -> DateSchedulerUseCase.ApplyChangesFromScheduledDateItem.Success {
    override fun invoke(result: UpdateEntityResult): DateSchedulerUseCase.ApplyChangesFromScheduledDateItem.Success =
            DateSchedulerUseCase.ApplyChangesFromScheduledDateItem.Success(dateScheduler.id)
}
