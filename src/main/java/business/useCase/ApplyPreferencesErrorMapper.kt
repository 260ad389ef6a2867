/*
 * Wraps any Throwable as a TimerUseCase.ApplyPreferences.Error, usable as a function value.
 */
package business.useCase

internal object ApplyPreferencesErrorMapper : (Throwable) -> TimerUseCase.ApplyPreferences.Error {
    override fun invoke(throwable: Throwable) = TimerUseCase.ApplyPreferences.Error(throwable)
}
