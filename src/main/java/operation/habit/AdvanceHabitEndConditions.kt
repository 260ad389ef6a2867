/*
 * Brings each habit's ended state in line with its end date as of today. It loads all habits and
 * looks only at ongoing or ended habits with a by-date end condition. Such a habit is ended once
 * today reaches the date, and reopened while today is before it, with database listeners notified
 * after each save. Other states and end conditions are left unchanged.
 */
package operation.habit

import entity.Habit
import entity.support.habit.HabitEndCondition
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class AdvanceHabitEndConditions(val repositories: Repositories) : Operation {
    suspend fun run() {
        val habits: List<Habit> = repositories.habits.queryDeprecated(QueryBuilder.allHabits())
        val today = DateTimeDate.today()
        habits.forEach { habit ->
            if (habit.state is HabitState.OnGoing || habit.state is HabitState.Ended) {
                when (val endCondition = habit.endCondition) {
                    is HabitEndCondition.ByDate -> {
                        val endDate = endCondition.date
                        // Ends on the end date itself: with an end date of the 10th, a run on the
                        // 10th sets Ended with dateEnded as the 10th.
                        if (habit.state is HabitState.OnGoing && today >= endDate) {
                            SaveHabit(habit.copy(
                                state = HabitState.Ended,
                                dateEnded = today
                            ), repositories).run().notifyDatabaseChanged()
                        } else if (habit.state is HabitState.Ended && today < endDate) {
                            // An ended habit whose end date is after today goes back to OnGoing
                            // with dateEnded cleared.
                            SaveHabit(habit.copy(
                                state = HabitState.OnGoing,
                                dateEnded = null
                            ), repositories).run().notifyDatabaseChanged()
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
