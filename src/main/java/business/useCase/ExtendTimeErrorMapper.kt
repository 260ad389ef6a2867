/*
 * Wraps any Throwable as a TimerUseCase.ExtendTime.Error, usable as a function value.
 */
package business.useCase

internal object ExtendTimeErrorMapper : (Throwable) -> TimerUseCase.ExtendTime.Error {
    override fun invoke(throwable: Throwable) = TimerUseCase.ExtendTime.Error(throwable)
}
