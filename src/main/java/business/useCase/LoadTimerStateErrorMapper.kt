/*
 * Wraps any Throwable as a TimerUseCase.LoadTimerState.Error, usable as a function value.
 */
package business.useCase

internal object LoadTimerStateErrorMapper : (Throwable) -> TimerUseCase.LoadTimerState.Error {
    override fun invoke(throwable: Throwable) = TimerUseCase.LoadTimerState.Error(throwable)
}
