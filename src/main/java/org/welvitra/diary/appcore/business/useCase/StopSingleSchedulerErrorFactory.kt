/*
 * Adapts a Throwable into HabitUseCase.StopSingleScheduler.Error wherever a (Throwable) -> Error
 * function is expected.
 */
package org.welvitra.diary.appcore.business.useCase

private object StopSingleSchedulerErrorFactory : (Throwable) -> HabitUseCase.StopSingleScheduler.Error {
    override fun invoke(p1: Throwable): HabitUseCase.StopSingleScheduler.Error {
        return HabitUseCase.StopSingleScheduler.Error(p1)
    }
}
