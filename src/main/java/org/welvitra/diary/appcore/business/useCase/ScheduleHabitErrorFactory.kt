/*
 * Wraps a Throwable in HabitUseCase.ScheduleHabit.Error, serving as a (Throwable) -> Error
 * function value.
 */
package org.welvitra.diary.appcore.business.useCase

private object ScheduleHabitErrorFactory : (Throwable) -> HabitUseCase.ScheduleHabit.Error {
    override fun invoke(p1: Throwable): HabitUseCase.ScheduleHabit.Error {
        return HabitUseCase.ScheduleHabit.Error(p1)
    }
}
