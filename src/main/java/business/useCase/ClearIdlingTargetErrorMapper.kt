/*
 * Wraps any Throwable as a TimerUseCase.ClearIdlingTarget.Error, usable as a function value.
 */
package business.useCase

internal object ClearIdlingTargetErrorMapper : (Throwable) -> TimerUseCase.ClearIdlingTarget.Error {
    override fun invoke(throwable: Throwable) = TimerUseCase.ClearIdlingTarget.Error(throwable)
}
