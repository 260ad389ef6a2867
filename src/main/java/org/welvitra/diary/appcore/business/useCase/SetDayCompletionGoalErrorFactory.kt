/*
 * Adapts a Throwable into HabitUseCase.SetDayCompletionGoal.Error wherever a (Throwable) -> Error
 * function is expected.
 */
package org.welvitra.diary.appcore.business.useCase

private object SetDayCompletionGoalErrorFactory : (Throwable) -> HabitUseCase.SetDayCompletionGoal.Error {
    override fun invoke(p1: Throwable): HabitUseCase.SetDayCompletionGoal.Error {
        return HabitUseCase.SetDayCompletionGoal.Error(p1)
    }
}
