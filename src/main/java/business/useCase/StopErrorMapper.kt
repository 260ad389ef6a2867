/*
 * Wraps any Throwable as a TimerUseCase.Stop.Error, usable as a function value.
 */
package business.useCase

internal object StopErrorMapper : (Throwable) -> TimerUseCase.Stop.Error {
    override fun invoke(throwable: Throwable) = TimerUseCase.Stop.Error(throwable)
}
