/*
 * Singleton function object that wraps any Throwable in a GetDateHabitReminders error.
 */
package org.welvitra.diary.appcore.business.useCase

internal object GetDateHabitRemindersErrorMapper : (Throwable) -> HabitUseCase.GetDateHabitReminders.Error {
    override fun invoke(throwable: Throwable) = HabitUseCase.GetDateHabitReminders.Error(throwable)
}
