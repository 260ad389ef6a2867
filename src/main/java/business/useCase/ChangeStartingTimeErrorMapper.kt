/*
 * Wraps any Throwable as a TimerUseCase.ChangeStartingTime.Error, usable as a function value.
 */
package business.useCase

internal object ChangeStartingTimeErrorMapper : (Throwable) -> TimerUseCase.ChangeStartingTime.Error {
    override fun invoke(throwable: Throwable) = TimerUseCase.ChangeStartingTime.Error(throwable)
}
