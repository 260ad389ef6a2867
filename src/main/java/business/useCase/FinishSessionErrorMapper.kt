/*
 * Wraps any Throwable as a TimerUseCase.FinishSession.Error, usable as a function value.
 */
package business.useCase

internal object FinishSessionErrorMapper : (Throwable) -> TimerUseCase.FinishSession.Error {
    override fun invoke(throwable: Throwable) = TimerUseCase.FinishSession.Error(throwable)
}
