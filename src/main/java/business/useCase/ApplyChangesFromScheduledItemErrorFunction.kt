/*
 * Maps any Throwable to an ApplyChangesFromScheduledItem Error that carries it, as a stateless
 * singleton function.
 */
package business.useCase

internal object ApplyChangesFromScheduledItemErrorFunction: (Throwable) -> SchedulerUseCase.ApplyChangesFromScheduledItem.Error {
    override fun invoke(p1: Throwable): SchedulerUseCase.ApplyChangesFromScheduledItem.Error {
        return SchedulerUseCase.ApplyChangesFromScheduledItem.Error(p1)
    }
}
