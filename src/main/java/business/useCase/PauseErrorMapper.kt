/*
 * Wraps any Throwable as a TimerUseCase.Pause.Error, usable as a function value.
 */
package business.useCase

internal object PauseErrorMapper : (Throwable) -> TimerUseCase.Pause.Error {
    override fun invoke(throwable: Throwable) = TimerUseCase.Pause.Error(throwable)
}
