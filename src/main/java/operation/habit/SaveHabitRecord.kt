/*
 * Saves a habit record and its timeline entry, then checks whether the parent habit should end or
 * resume. SaveHabitRecord.run loads the habit, persists the record, fills in timeline info and
 * returns its update result without waiting for the check. The check runs
 * evaluateAndSyncEndCondition in a separate coroutine. For the all-KPIs condition it gathers the
 * habit's records and numeric KPI completions and passes them to HabitEndConditionEvaluator. It
 * switches the habit's state through SaveHabit only when that answer disagrees with the stored
 * state.
 */
package operation.habit

import entity.HabitRecord
import entity.support.OnTimelineInfo
import entity.support.toItem
import entity.toItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import operation.UpdateEntityResult
import operation.timeline.SaveOnTimelineInfo

import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.extensionFunction.timeOfDay
import org.welvitra.diary.core.operation.Operation
import data.repository.QuerySpec
import entity.Habit
import entity.support.habit.HabitEndCondition
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import operation.goal.GetKPICompletion
import value.CompletableItemKPIInfo
import value.HabitEndConditionEvaluator
import value.TargetedKPICompletion
import value.hasNumericTarget
import value.numericCurrent
import value.numericTarget

class SaveHabitRecord(
    val record: HabitRecord,
    val onTimelineInfo: OnTimelineInfo?,
    val repositories: Repositories
) : Operation {
    suspend fun run(): UpdateEntityResult {
        // If the referenced habit is not found, nothing is saved and an empty result is returned.
        val habit = repositories.habits.getItem(record.habit) ?: return UpdateEntityResult.empty()
        repositories.save(record)
        SaveOnTimelineInfo(
            timelineItem = record,
            repositories
        ) {
            // Timeline info from the caller wins. Otherwise the existing info is copied with the
            // consume date set to the record's creation time of day, and its organizers become the
            // habit followed by the habit's own organizers, with duplicates removed.
            onTimelineInfo ?: it.copy(
                dateTime = record.dateConsume.toDateTime(
                    record.metaData.dateCreated.timeOfDay()
                ),
                organizers = (listOf(record.habit.toItem(HabitModel)) + habit.organizers).distinct()
            )
        }.run { record.dateConsume.dateMidNight }
        val result = UpdateEntityResult(
            updatedItems = listOf(record.toItem()),
            updatedDatabase = listOf(TimelineRecordModel)
        )
        // The check runs in a new scope with a SupervisorJob, so run can return before it
        // finishes. runCatching keeps any exception from the check from reaching the save.
        CoroutineScope(SupervisorJob()).launch {
            runCatching { evaluateAndSyncEndCondition(habit, repositories) }
        }
        return result
    }
}

internal suspend fun evaluateAndSyncEndCondition(habit: Habit, repositories: Repositories) {
    // Manual and ByDate return at once, so they are never re-evaluated here. AllKPIsReached goes
    // on only if the habit has at least one KPI with a numeric target.
    when (val condition = habit.endCondition) {
        is HabitEndCondition.Manual -> return
        is HabitEndCondition.ByDate -> return
        is HabitEndCondition.AllKPIsReached -> {
            val numericKpis = habit.kpis.filterIsInstance<CompletableItemKPIInfo.KPI>()
                .filter { it.kpi.hasNumericTarget }
            if (numericKpis.isEmpty()) return
        }
        else -> {}
    }

    val records = repositories.habitRecords
        .query(QuerySpec.habitRecordsOfHabit(habit.id))
    val completions = buildTargetedKpiCompletions(habit, repositories)
    val today = DateTimeDate.today()
    val shouldEnd = HabitEndConditionEvaluator.isReached(habit, records, completions, today)

    // If the evaluation says the habit should end and it is ongoing, it ends today. If the
    // evaluation says it should not end and it has ended, it is reopened with dateEnded cleared.
    if (shouldEnd && habit.state is HabitState.OnGoing) {
        SaveHabit(
            habit.copy(state = HabitState.Ended, dateEnded = today),
            repositories,
        ).run().notifyDatabaseChanged()
    } else if (!shouldEnd && habit.state is HabitState.Ended) {
        SaveHabit(
            habit.copy(state = HabitState.OnGoing, dateEnded = null),
            repositories,
        ).run().notifyDatabaseChanged()
    }
}

private suspend fun buildTargetedKpiCompletions(
    habit: Habit,
    repositories: Repositories,
): List<TargetedKPICompletion> {
    // Only AllKPIsReached uses KPI completions, so any other condition gets an empty list.
    if (habit.endCondition !is HabitEndCondition.AllKPIsReached) return emptyList()
    val numericKpis = habit.kpis.filterIsInstance<CompletableItemKPIInfo.KPI>()
        .filter { it.kpi.hasNumericTarget }
    if (numericKpis.isEmpty()) return emptyList()
    val today = DateTimeDate.today()
    // A KPI whose target or current value is null is dropped. Two numeric KPIs where one has no
    // current value give a single completion.
    return numericKpis.mapNotNull { kpiInfo ->
        val target = kpiInfo.kpi.numericTarget
        // Each completion covers the period from the habit's starting date through today.
        val completion = GetKPICompletion(
            habit.toItem(),
            habit.startingDate,
            today,
            kpiInfo.kpi,
            repositories,
        ).run()
        val current = completion.numericCurrent
        if (current != null && target != null) {
            TargetedKPICompletion(kpiInfo.id, target, current)
        } else {
            null
        }
    }
}
