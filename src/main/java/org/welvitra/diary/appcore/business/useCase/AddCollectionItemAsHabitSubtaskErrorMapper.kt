/*
 * Singleton function object that passes any Throwable to the AddCollectionItemAsHabitSubtask error
 * constructor.
 */
package org.welvitra.diary.appcore.business.useCase

internal object AddCollectionItemAsHabitSubtaskErrorMapper : (Throwable) -> HabitUseCase.AddCollectionItemAsHabitSubtask.Error {
    override fun invoke(throwable: Throwable) = HabitUseCase.AddCollectionItemAsHabitSubtask.Error(throwable)
}
