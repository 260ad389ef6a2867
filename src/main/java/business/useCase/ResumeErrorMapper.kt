/*
 * Wraps any Throwable as a TimerUseCase.Resume.Error, usable as a function value.
 */
package business.useCase

internal object ResumeErrorMapper : (Throwable) -> TimerUseCase.Resume.Error {
    override fun invoke(throwable: Throwable) = TimerUseCase.Resume.Error(throwable)
}
