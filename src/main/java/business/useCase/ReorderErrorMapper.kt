/*
 * Wraps any Throwable in the Reorder Error type by passing it to its constructor.
 */
package business.useCase

internal val reorderErrorMapper: (Throwable) -> ScheduledItemUseCase.Reorder.Error =
    { ScheduledItemUseCase.Reorder.Error(it) }
