/*
 * Maps any Throwable to a DuplicateScheduledItem Error result, handing the throwable over without
 * inspecting it.
 */
package business.useCase

private object DuplicateScheduledItemErrorMapper: (Throwable) -> ScheduledItemUseCase.DuplicateScheduledItem.Error {
    override fun invoke(throwable: Throwable): ScheduledItemUseCase.DuplicateScheduledItem.Error {
        return ScheduledItemUseCase.DuplicateScheduledItem.Error(throwable)
    }
}
