/*
 * Converts habits to UI habits concurrently, starting one async child per habit in the caller's
 * scope.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Habit
import entity.support.ui.UIHabit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class QueryHabitsUiHabits(private val habits: List<Habit>, private val queryHabits: HabitUseCase.QueryHabits) {

    suspend operator fun CoroutineScope.invoke(): List<UIHabit> {
        // awaitAll keeps the input order, returns an empty list for no habits, and throws if any
        // conversion fails.
        return habits
                .map { async { QueryHabitsUiHabitConverter(habit = it, habits = queryHabits)() } }
                .awaitAll()
    }
}
