/*
 * Maps a Throwable to SetCompletionStateForPlannerItems.Error by delegating to its constructor.
 */
package business.useCase

internal object SetCompletionStateForPlannerItemsErrorMapper : (Throwable) -> PlannerUseCase.SetCompletionStateForPlannerItems.Error by PlannerUseCase.SetCompletionStateForPlannerItems::Error
