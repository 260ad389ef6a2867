/*
 * Widens a Success result to UseCaseResult by returning the same object, so no conversion or copy
 * takes place.
 */
package business.useCase

import component.architecture.UseCaseResult

internal object ApplyChangesFromScheduledDateItemToUseCaseResult : (DateSchedulerUseCase.ApplyChangesFromScheduledDateItem.Success) -> UseCaseResult {
    override fun invoke(success: DateSchedulerUseCase.ApplyChangesFromScheduledDateItem.Success): UseCaseResult = success
}
