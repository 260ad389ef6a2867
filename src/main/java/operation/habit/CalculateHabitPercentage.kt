/*
 * Computes a habit's progress as the mean of its KPI percentages. run keeps only
 * CompletableItemKPIInfo.KPI entries. computeKPI turns each habit count KPI into a ratio of
 * achieved value to target, clamped to 0..1. run then averages the non-null results. A null result
 * means no KPI could be scored.
 */
package operation.habit

import data.Percentage
import data.repository.QuerySpec
import entity.Habit
import entity.HabitRecord
import entity.support.objective.KPIInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import value.CompletableItemKPIInfo

class CalculateHabitPercentage(val habit: Habit, val repositories: Repositories) : Operation {
    suspend fun run(): Percentage? {
        val kpis = habit.kpis.mapNotNull { it as? CompletableItemKPIInfo.KPI }
        if (kpis.isEmpty()) return null
        val perc = kpis.mapNotNull {
            computeKPI(it)
        }
        // A null result here means no KPI had a target or every ratio was NaN, which is not the
        // same as a zero score.
        if (perc.isEmpty()) return null
        // Example: ratios of 0.5 and 1.0 average to 0.75.
        return Percentage(perc.map { it.base1Double }.sum()/perc.size)
    }

    private suspend fun computeKPI(kpiInfo: CompletableItemKPIInfo.KPI): Percentage? {
        val kpi = kpiInfo.kpi
        if (kpi is KPIInfo.Count.Habit) {
            return when (kpi) {
                is KPIInfo.Count.Habit.SuccessRecord -> {
                    // A KPI without a target yields null and is left out of the average.
                    val target = kpi.target ?: return null
                    // Example: 3 successful records against a target of 4 give 0.75.
                    val habitRecords = repositories.habitRecords.count(QuerySpec.successHabitRecordsOfHabit(habit.id))
                     return ratio(habitRecords.toDouble(), target)
                }

                is KPIInfo.Count.Habit.CompletionCount ->{
                    val target = kpi.target ?: return null
                    val records: List<HabitRecord> = repositories.habitRecords.query(QuerySpec.habitRecordsOfHabit(habit.id))
                    // Completions are summed over all records of this habit.
                    return ratio(records.map { it.completions }.sum(), target)
                }
                is KPIInfo.Count.Habit.Streak -> {
                    val target = kpi.target ?: return null
                    val streak = CalculateHabitStreaks(habit, repositories).run()
                    return ratio(streak.toDouble(), target)
                }
            }
        } else return null
    }

    private fun ratio(bottom: Double, top: Int): Percentage? {
        // With a zero target, a positive value gives Infinity, which is clamped to 1.0, while 0/0
        // gives NaN and returns null.
        val ratio = bottom/top
        if (ratio.isNaN()) return null
        return Percentage(ratio.coerceIn(0.0, 1.0))
    }
}
