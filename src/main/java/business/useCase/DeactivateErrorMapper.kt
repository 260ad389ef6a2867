/*
 * Maps any Throwable to a Deactivate Error result, handing the throwable over without inspecting
 * it.
 */
package business.useCase

private object DeactivateErrorMapper: (Throwable) -> ScheduledItemUseCase.Deactivate.Error {
    override fun invoke(throwable: Throwable): ScheduledItemUseCase.Deactivate.Error {
        return ScheduledItemUseCase.Deactivate.Error(throwable)
    }
}
