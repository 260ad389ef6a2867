/*
 * Singleton function object that wraps any Throwable in a QueryHabits error.
 */
package org.welvitra.diary.appcore.business.useCase

internal object QueryHabitsErrorMapper : (Throwable) -> HabitUseCase.QueryHabits.Error {
    override fun invoke(throwable: Throwable) = HabitUseCase.QueryHabits.Error(throwable)
}
