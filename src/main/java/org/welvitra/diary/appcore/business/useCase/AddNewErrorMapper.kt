/*
 * Function object that wraps any Throwable in an AddNew error.
 */
package org.welvitra.diary.appcore.business.useCase

internal object AddNewErrorMapper : (Throwable) -> HabitUseCase.AddNew.Error {
    override fun invoke(throwable: Throwable) = HabitUseCase.AddNew.Error(throwable)
}
