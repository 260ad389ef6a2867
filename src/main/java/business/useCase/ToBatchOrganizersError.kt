/*
 * Function object that wraps any Throwable in the batch organizers use case's Error.
 */
package business.useCase

internal object ToBatchOrganizersError : (Throwable) -> PlannerUseCase.BatchModifyScheduledItemsOrganizers.Error {
    override operator fun invoke(throwable: Throwable) =
        PlannerUseCase.BatchModifyScheduledItemsOrganizers.Error(throwable)
}
