/*
 * Singleton usable as a (Throwable) -> Error function, wrapping any Throwable in a
 * GetPlannerItemToAddFromUnscheduledSchedulers error.
 */
package org.welvitra.diary.appcore.business.useCase

internal object GetPlannerItemToAddFromUnscheduledSchedulersErrorMapper : (Throwable) -> HabitUseCase.GetPlannerItemToAddFromUnscheduledSchedulers.Error {
    override fun invoke(throwable: Throwable) = HabitUseCase.GetPlannerItemToAddFromUnscheduledSchedulers.Error(throwable)
}
