/*
 * Wraps any Throwable as a TimerUseCase.Start.Error, usable as a function value.
 */
package business.useCase

internal object StartErrorMapper : (Throwable) -> TimerUseCase.Start.Error {
    override fun invoke(throwable: Throwable) = TimerUseCase.Start.Error(throwable)
}
