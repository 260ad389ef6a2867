/*
 * Wraps any Throwable as MoveScheduledItem.Error, keeping the original throwable inside.
 */
package business.useCase

object MoveScheduledItemErrorMapper : Function1<Throwable, PlannerUseCase.MoveScheduledItem.Error> {
    override fun invoke(p1: Throwable): PlannerUseCase.MoveScheduledItem.Error {
        return PlannerUseCase.MoveScheduledItem.Error(p1)
    }
}
