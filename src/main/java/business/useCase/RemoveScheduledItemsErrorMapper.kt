/*
 * Turns any Throwable into a BatchRemoveScheduledItems.Error by wrapping it, with no translation.
 */
package business.useCase

object RemoveScheduledItemsErrorMapper : (Throwable) -> PlannerUseCase.BatchRemoveScheduledItems.Error {
    override fun invoke(p1: Throwable): PlannerUseCase.BatchRemoveScheduledItems.Error {
        return PlannerUseCase.BatchRemoveScheduledItems.Error(p1)
    }
}
