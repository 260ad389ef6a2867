/*
 * Wraps a Throwable in HabitUseCase.SetEndCondition.Error, serving as a (Throwable) -> Error
 * function value.
 */
package org.welvitra.diary.appcore.business.useCase

private object SetEndConditionErrorFactory : (Throwable) -> HabitUseCase.SetEndCondition.Error {
    override fun invoke(p1: Throwable): HabitUseCase.SetEndCondition.Error {
        return HabitUseCase.SetEndCondition.Error(p1)
    }
}
