/*
 * Wraps any Throwable in the PinEntity Error type by passing it to its constructor.
 */
package business.useCase

internal val pinEntityErrorMapper: (Throwable) -> ScheduledItemUseCase.PinEntity.Error =
    { ScheduledItemUseCase.PinEntity.Error(it) }
