package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitState

object HabitUnfinishedResetter : (Habit) -> Unit {
    override fun invoke(habit: Habit) {
        resetToOnGoing(habit)
    }

    /**
     * Mutates the given habit in place: the end date becomes infinite() (the no-end marker) and the
     * state becomes OnGoing.
     */
    fun resetToOnGoing(habit: Habit) {
        habit.apply {
            dateEnded = DateTimeDate.infinite()
            state = HabitState.OnGoing
        }
    }
}
