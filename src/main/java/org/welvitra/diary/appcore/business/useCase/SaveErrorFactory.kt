/*
 * Wraps a Throwable in HabitUseCase.Save.Error, serving as a (Throwable) -> Error function.
 */
package org.welvitra.diary.appcore.business.useCase

private object SaveErrorFactory : (Throwable) -> HabitUseCase.Save.Error {
    override fun invoke(p1: Throwable): HabitUseCase.Save.Error {
        return HabitUseCase.Save.Error(p1)
    }
}
