/*
 * Wraps any throwable in the toggle use case's error result, so a failure can be passed on as a
 * value.
 */
package business.useCase

internal object ToggleErrorMapper: (Throwable) -> ScheduledDateItemUseCase.ToggleCalendarSessionCompletableItem.Error {
    override fun invoke(t: Throwable): ScheduledDateItemUseCase.ToggleCalendarSessionCompletableItem.Error {
        return ScheduledDateItemUseCase.ToggleCalendarSessionCompletableItem.Error(t)
    }

}
