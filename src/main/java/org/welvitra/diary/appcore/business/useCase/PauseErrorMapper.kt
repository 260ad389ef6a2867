/*
 * Function object that wraps any Throwable in a Pause error.
 */
package org.welvitra.diary.appcore.business.useCase

internal object PauseErrorMapper : (Throwable) -> HabitUseCase.Pause.Error {
    override fun invoke(throwable: Throwable) = HabitUseCase.Pause.Error(throwable)
}
