/*
 * Maps any Throwable to a ConfirmAutoDoneOk Error result, handing the throwable over without
 * inspecting it.
 */
package business.useCase

private object ConfirmAutoDoneOkErrorMapper: (Throwable) -> ScheduledItemUseCase.ConfirmAutoDoneOk.Error {
    override fun invoke(throwable: Throwable): ScheduledItemUseCase.ConfirmAutoDoneOk.Error {
        return ScheduledItemUseCase.ConfirmAutoDoneOk.Error(throwable)
    }
}
