package operation.habit

import data.repository.QuerySpec

import entity.Habit
import entity.support.habit.HabitEndCondition
import entity.toItem

import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories

import operation.goal.GetKPICompletion

import value.CompletableItemKPIInfo
import value.HabitEndConditionEvaluator
import value.TargetedKPICompletion
import value.hasNumericTarget
import value.numericCurrent
import value.numericTarget

/**
 * Keeps the habit's state in line with its end condition as evaluated for today: ends an ongoing
 * habit or reopens an ended one. Manual and ByDate conditions return here untouched.
 */
internal suspend fun evaluateAndSyncEndCondition(habit: Habit, repositories: Repositories) {
    when (val condition = habit.endCondition) {
        is HabitEndCondition.Manual -> return
        is HabitEndCondition.ByDate -> return
        is HabitEndCondition.AllKPIsReached -> {
            val numericKpis = habit.kpis.filterIsInstance<CompletableItemKPIInfo.KPI>()
                .filter { it.kpi.hasNumericTarget }
            // With no numeric-target KPI there is nothing to measure, so the state is left as it
            // is.
            if (numericKpis.isEmpty()) return
        }
        else -> {}
    }

    val records = repositories.habitRecords
        .query(QuerySpec.habitRecordsOfHabit(habit.id))
    val completions = buildTargetedKpiCompletions(habit, repositories)
    val today = DateTimeDate.today()
    val shouldEnd = HabitEndConditionEvaluator.isReached(habit, records, completions, today)

    // Saves only when the state has to flip; if the state already matches, nothing is written.
    if (shouldEnd && habit.state is HabitState.OnGoing) {
        SaveHabit(
            habit.copy(state = HabitState.Ended, endedDate = today),
            repositories,
        ).run().notifyDatabaseChanged()
    } else if (!shouldEnd && habit.state is HabitState.Ended) {
        // Reopening clears endedDate so the habit carries no leftover end.
        SaveHabit(
            habit.copy(state = HabitState.OnGoing, endedDate = null),
            repositories,
        ).run().notifyDatabaseChanged()
    }
}

private suspend fun buildTargetedKpiCompletions(
    habit: Habit,
    repositories: Repositories,
): List<TargetedKPICompletion> {
    // Only AllKPIsReached uses KPI completions; other conditions get an empty list without running
    // any GetKPICompletion.
    if (habit.endCondition !is HabitEndCondition.AllKPIsReached) return emptyList()
    val numericKpis = habit.kpis.filterIsInstance<CompletableItemKPIInfo.KPI>()
        .filter { it.kpi.hasNumericTarget }
    if (numericKpis.isEmpty()) return emptyList()
    val today = DateTimeDate.today()
    return numericKpis.mapNotNull { kpiInfo ->
        val target = kpiInfo.kpi.numericTarget
        val completion = GetKPICompletion(
            habit.toItem(),
            habit.startingDate,
            today,
            kpiInfo.kpi,
            repositories,
        ).run()
        val current = completion.numericCurrent
        // A KPI lacking either a numeric current or a target is dropped from the list rather than
        // passed on.
        if (current != null && target != null) {
            TargetedKPICompletion(kpiInfo.id, target, current)
        } else {
            null
        }
    }
}
