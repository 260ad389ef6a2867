/*
 * Function object that wraps any Throwable in an Edit error.
 */
package org.welvitra.diary.appcore.business.useCase

internal object EditErrorMapper : (Throwable) -> HabitUseCase.Edit.Error {
    override fun invoke(throwable: Throwable) = HabitUseCase.Edit.Error(throwable)
}
