/*
 * Turns any Throwable into a BatchMoveScheduledItems.Error by wrapping it, with no translation.
 */
package business.useCase

object MoveScheduledItemsErrorMapper : (Throwable) -> PlannerUseCase.BatchMoveScheduledItems.Error {
    override fun invoke(p1: Throwable): PlannerUseCase.BatchMoveScheduledItems.Error {
        return PlannerUseCase.BatchMoveScheduledItems.Error(p1)
    }
}
