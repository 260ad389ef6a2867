/*
 * Wraps any Throwable as a TimerUseCase.SwitchTarget.Error, usable as a function value.
 */
package business.useCase

internal object SwitchTargetErrorMapper : (Throwable) -> TimerUseCase.SwitchTarget.Error {
    override fun invoke(throwable: Throwable) = TimerUseCase.SwitchTarget.Error(throwable)
}
