/*
 * Function object that wraps any Throwable in the batch color use case's Error.
 */
package business.useCase

internal object ToBatchColorError : (Throwable) -> PlannerUseCase.BatchModifyScheduledItemsColor.Error {
    override operator fun invoke(throwable: Throwable) =
        PlannerUseCase.BatchModifyScheduledItemsColor.Error(throwable)
}
