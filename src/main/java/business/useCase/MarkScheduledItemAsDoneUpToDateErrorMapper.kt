/*
 * Wraps any Throwable in the MarkScheduledItemAsDoneUpToDate Error type by passing it to its
 * constructor.
 */
package business.useCase

internal val markScheduledItemAsDoneUpToDateErrorMapper:
        (Throwable) -> ScheduledItemUseCase.MarkScheduledItemAsDoneUpToDate.Error =
    { ScheduledItemUseCase.MarkScheduledItemAsDoneUpToDate.Error(it) }
