/*
 * Wraps any Throwable in the MarkAsDismissedForNewlyCreatedEntity Error type by passing it to its
 * constructor.
 */
package business.useCase

internal val markAsDismissedForNewlyCreatedEntityErrorMapper:
        (Throwable) -> ScheduledItemUseCase.MarkAsDismissedForNewlyCreatedEntity.Error =
    { ScheduledItemUseCase.MarkAsDismissedForNewlyCreatedEntity.Error(it) }
