/*
 * Wraps any Throwable in the LoadPastUnfinishedScheduledItems error type, passing that throwable
 * unchanged to its constructor.
 */
package business.useCase

object LoadPastUnfinishedScheduledItemsErrorMapper : Function1<Throwable, PlannerUseCase.LoadPastUnfinishedScheduledItems.Error> {
    override fun invoke(p1: Throwable): PlannerUseCase.LoadPastUnfinishedScheduledItems.Error {
        return PlannerUseCase.LoadPastUnfinishedScheduledItems.Error(p1)
    }
}
