/*
 * Wraps any Throwable as a TimerUseCase.EditExecutingTarget.Error, usable as a function value.
 */
package business.useCase

internal object EditExecutingTargetErrorMapper : (Throwable) -> TimerUseCase.EditExecutingTarget.Error {
    override fun invoke(throwable: Throwable) = TimerUseCase.EditExecutingTarget.Error(throwable)
}
