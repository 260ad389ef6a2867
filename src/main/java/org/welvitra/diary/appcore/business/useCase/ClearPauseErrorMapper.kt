/*
 * Function object that wraps any Throwable in a ClearPause error.
 */
package org.welvitra.diary.appcore.business.useCase

internal object ClearPauseErrorMapper : (Throwable) -> HabitUseCase.ClearPause.Error {
    override fun invoke(throwable: Throwable) = HabitUseCase.ClearPause.Error(throwable)
}
