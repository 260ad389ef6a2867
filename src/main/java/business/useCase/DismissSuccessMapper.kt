/*
 * Wraps the remove-block suggestion, which may be null, in a MarkAsDismissed success result
 * returned to the caller.
 */
package business.useCase

import component.architecture.UseCaseResult
import entity.support.planner.RemoveBlockSuggestion

object DismissSuccessMapper: (RemoveBlockSuggestion?) -> UseCaseResult {
    override fun invoke(suggestion: RemoveBlockSuggestion?): UseCaseResult {
        return ScheduledDateItemUseCase.MarkAsDismissed.Success(suggestion)
    }
}
