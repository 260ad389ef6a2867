/*
 * Wraps a Throwable as the cause of a PrepareForScheduledItem Error, through a singleton mapping
 * function.
 */
package business.useCase

internal object PrepareForScheduledItemErrorFactory : (Throwable) -> SchedulerUseCase.PrepareForScheduledItem.Error {
    override fun invoke(cause: Throwable): SchedulerUseCase.PrepareForScheduledItem.Error = SchedulerUseCase.PrepareForScheduledItem.Error(cause)
}
