/*
 * Function object that wraps any Throwable in a Load error.
 */
package org.welvitra.diary.appcore.business.useCase

internal object LoadErrorMapper : (Throwable) -> HabitUseCase.Load.Error {
    override fun invoke(throwable: Throwable) = HabitUseCase.Load.Error(throwable)
}
