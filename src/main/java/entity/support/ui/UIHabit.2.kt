package entity.support.ui

import data.repository.QuerySpec

import entity.Habit
import entity.Note
import entity.support.habit.DayCompletionsGoal
import entity.support.habit.HabitEndCondition
import entity.support.objective.getObjectiveKPISnapshots
import entity.support.toUIItem
import entity.toItem

import operation.embedding.GetEmbeddedQuickAccessesOfParent
import operation.habit.CalculateHabitPercentage
import operation.habit.CalculateHabitStreaks
import operation.objective.GetObjectiveNextSubtask

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getSubtasks
import org.welvitra.diary.core.extensionFunction.loge

import ui.toUI

import value.toUIIfDetail

/**
 * Builds the UI model of this habit. With detailed false, quickAccesses and linkedCollections come
 * back null and attachments go through toUIIfDetail with that flag.
 */
suspend fun Habit.toUIHabit(
    repositories: Repositories,
    detailed: Boolean = true
): UIHabit {
    // A habit with no day-completions goal has nothing to count as success, so it gets a null
    // count and no query is run.
    val successCount = if (dayCompletionsGoal is DayCompletionsGoal.None) null
    else repositories.habitRecords.count(QuerySpec.successHabitRecordsOfHabit(id))
    val organizers = toUIItems(allOrganizers, repositories)
    val percentage = CalculateHabitPercentage(this, repositories).run()
    // Streaks also stay null without a day-completions goal.
    val streaks = if (dayCompletionsGoal is DayCompletionsGoal.None) null
    else CalculateHabitStreaks(this, repositories).run()
    val attachments = attachments.toUIIfDetail(detailed, repositories)
    val quickAccesses = if (detailed) GetEmbeddedQuickAccessesOfParent(this.toItem(), repositories).runForUI()
    else null
    val timeOfDay = defaultTimeOfDay?.toUI(repositories)
    val item = toItem()
    val subtasks = repositories.getSubtasks(item, false)
    // A Habit parent should only hold Habit subtasks; Regular ones are logged and dropped.
    val invalidCount = subtasks.count { it is UIEmbedding.SubtaskNode.Subtask.Regular }
    if (invalidCount > 0) loge { "UIHabit(${this.id}) dropped $invalidCount Regular subtask(s) — invariant violation, expected only Habit variants under a Habit parent" }
    val embeddedOnly = subtasks.filterNot { it is UIEmbedding.SubtaskNode.Subtask.Regular }
    val nextSubtask = GetObjectiveNextSubtask().runFromUISubtasks(subtasks)
    val kpis = getObjectiveKPISnapshots(
        kpis,
        parent = item,
        startingDate = startingDate,
        endingDate = (endCondition as? HabitEndCondition.ByDate)?.date ?: DateTimeDate.today(),
        repositories
    ).map { it.toUI(repositories) }
    // Ids that no longer resolve to a Note.Collection are dropped, not failed.
    val linkedCollections = if (detailed) linkedCollections.mapNotNull {
        repositories.notes.getItem(it) as? Note.Collection
    }.map {
        it.toUIItem()
    }
    else null
    return UIHabit(
        source = this,
        successCount = successCount?.toInt(),
        percentage = percentage,
        streaks = streaks,
        state = state,
        order = order,
        pauseRange = pauseRange,
        description = description,
        defaultTimeOfDay = timeOfDay,
        quickAccesses = quickAccesses,
        attachments = attachments,
        organizers = organizers,
        ended = dateEnded?.dateMidNight,
        nestedSubtasks = embeddedOnly,
        nextSubtask = nextSubtask,
        kpis = kpis,
        linkedCollections = linkedCollections
    )
}
