/*
 * Maps any Throwable to a Load Error result, passing it through uninspected.
 */
package business.useCase

private object LoadErrorMapper: (Throwable) -> ScheduledItemUseCase.Load.Error {
    override fun invoke(throwable: Throwable): ScheduledItemUseCase.Load.Error {
        return ScheduledItemUseCase.Load.Error(throwable)
    }
}
