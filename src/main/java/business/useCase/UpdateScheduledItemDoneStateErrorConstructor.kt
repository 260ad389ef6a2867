/*
 * Turns any Throwable into an UpdateScheduledItemDoneState.Error, for use where a (Throwable) ->
 * Error function is expected.
 */
package business.useCase

internal object UpdateScheduledItemDoneStateErrorConstructor : (Throwable) -> ScheduledItemUseCase.UpdateScheduledItemDoneState.Error {
    override fun invoke(p0: Throwable) = ScheduledItemUseCase.UpdateScheduledItemDoneState.Error(p0)

}
