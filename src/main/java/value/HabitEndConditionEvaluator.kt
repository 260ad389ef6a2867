package value

import entity.Habit
import entity.HabitRecord
import entity.support.habit.HabitEndCondition
import org.welvitra.diary.core.component.DateTimeDate

object HabitEndConditionEvaluator {

    /** Floating-point slack for ByCompletions/AllKPIsReached comparisons. */
    private const val EPSILON = 1e-6

    /**
     * True when the end condition is met and tracking should stop.
     *
     * [records] are the habit's daily records in any order (success days are counted
     * for BySuccessDays, completions are summed for ByCompletions). [targetedKpiCompletions]
     * feed AllKPIsReached, [today] feeds ByDate.
     */
    fun isReached(
        habit: Habit,
        records: List<HabitRecord>,
        targetedKpiCompletions: List<TargetedKPICompletion>,
        today: DateTimeDate
    ): Boolean = when (val condition = habit.endCondition) {
        is HabitEndCondition.Manual -> false
        is HabitEndCondition.BySuccessDays -> records.count { it.isSuccess } >= condition.count
        is HabitEndCondition.ByCompletions -> records.sumOf { it.completions }.let {
            // Fractional sums can drift, so with count 10 a total of 9.9999995 still ends
            // tracking.
            it >= condition.count - EPSILON
        }
        is HabitEndCondition.ByDate -> today.compareTo(condition.date) >= 0
        is HabitEndCondition.AllKPIsReached ->
            targetedKpiCompletions.isNotEmpty() &&
                targetedKpiCompletions.all { it.current >= it.target - EPSILON }
    }
}
