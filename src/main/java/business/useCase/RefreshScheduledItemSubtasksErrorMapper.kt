/*
 * Wraps any Throwable in the RefreshScheduledItemSubtasks Error type by passing it to its
 * constructor.
 */
package business.useCase

internal val refreshScheduledItemSubtasksErrorMapper:
        (Throwable) -> ScheduledItemUseCase.RefreshScheduledItemSubtasks.Error =
    { ScheduledItemUseCase.RefreshScheduledItemSubtasks.Error(it) }
