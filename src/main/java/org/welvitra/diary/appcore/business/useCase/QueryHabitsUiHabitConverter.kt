package org.welvitra.diary.appcore.business.useCase

import entity.Habit
import entity.support.ui.UIHabit
import entity.support.ui.toUIHabit

/**
 * Converts one habit for display using the repositories held by the query use case.
 */
internal class QueryHabitsUiHabitConverter(private val habit: Habit, private val habits: HabitUseCase.QueryHabits) {

    // The optional flag of toUIHabit is left at its default.
    suspend operator fun invoke(): UIHabit {
        return habit.toUIHabit(habits.repositories)
    }
}
