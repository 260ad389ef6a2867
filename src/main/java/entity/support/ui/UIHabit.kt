/*
 * Assembles the display model of a habit. toUIHabit gathers success counts, percentage, streaks,
 * attachments, quick accesses, subtasks, KPI snapshots and linked collections from the
 * repositories and passes them to UIHabit, which forwards the objective-wide fields to
 * UIObjective. The detailed flag controls whether attachments, quick accesses and linked
 * collections are loaded. A DayCompletionsGoal.None goal skips the count and streak queries.
 */
package entity.support.ui

import com.soywiz.klock.DateTime
import data.Percentage
import entity.Habit
import entity.Note
import entity.Organizer
import entity.support.UIItem
import entity.support.habit.HabitEndCondition
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.core.component.DateRange
import ui.UIAttachment
import ui.UICompletableItemKPISnapshot
import value.OrganizerViewConfigs
import data.repository.QuerySpec
import entity.support.habit.DayCompletionsGoal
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
 * UIObjective gets an end date only when the end condition is HabitEndCondition.ByDate, and null
 * otherwise. Missing view configs fall back to the HabitModel defaults. Null subtask entries are
 * dropped, while a null list stays null.
 */
class UIHabit(override val entity: Habit,
              val successSectionsCount: Int?,
              val percentage: Percentage?,
              val continuousSuccessCount: Int?,
              val state: HabitState,
              val order: Double,
              val pauseRange: DateRange?,
              val description: String,
              val defaultTimeOfDay: UITimeOfDay?,
              quickAccessesParam: List<UIEmbedding.QuickAccess>?,
              attachmentsParam: List<UIAttachment>?,
              uiOrganizersParam: List<UIItem.Valid<Organizer>>,
              finalizedAt: DateTime?,
              subtasksParam: List<UIEmbedding.SubtaskNode?>?,
              nextSubtask: ObjectiveNextSubtask?,
              /// UI property
              val kpis: List<UICompletableItemKPISnapshot>,
              val linkedCollectionsDetail: List<UIItem.Valid<Note.Collection>>?
) : UIObjective<Habit>(entity, entity.archived, attachmentsParam, entity.autoAddExclusions, percentage, entity.startingDate, finalizedAt, (entity.endCondition as? HabitEndCondition.ByDate)?.date, uiOrganizersParam, quickAccessesParam, entity.viewConfigs ?: OrganizerViewConfigs.defaultValue(HabitModel), subtasksParam?.filterNotNull(), nextSubtask)

suspend fun Habit.toUIHabit(
    repositories: Repositories,
    detailed: Boolean = true
): UIHabit {
    /**
     * With a DayCompletionsGoal.None goal no count query runs and successSectionsCount stays null;
     * streaks follow the same rule, while the percentage is always calculated.
     */
    val successCount = if (dayCompletionsGoal is DayCompletionsGoal.None) null
    else repositories.habitRecords.count(QuerySpec.successHabitRecordsOfHabit(id))
    val organizers = allOrganizers.toUIItems(repositories)
    val percentage = CalculateHabitPercentage(this, repositories).run()
    val streaks = if (dayCompletionsGoal is DayCompletionsGoal.None) null
    else CalculateHabitStreaks(this, repositories).run()
    val attachments = attachments.toUIIfDetail(detailed, repositories)
    /**
     * Quick accesses, like attachments and linked collections, are loaded only for the detailed
     * view and are null otherwise.
     */
    val quickAccesses = if (detailed) GetEmbeddedQuickAccessesOfParent(this.toItem(), repositories).runForUI()
    else null
    val timeOfDay = defaultTimeOfDay?.toUI(repositories)
    val item = toItem()
    val subtasks = repositories.getSubtasks(item, false)
    // A Habit parent should only hold Habit subtasks; Regular ones are logged and dropped.
    val invalidCount = subtasks.count { it is UIEmbedding.SubtaskNode.Subtask.Regular }
    /**
     * Logging does not stop the build: with five subtasks of which two are Regular, the message
     * reports 2 and the next line keeps three.
     */
    if (invalidCount > 0) loge { "UIHabit(${this.id}) dropped $invalidCount Regular subtask(s) — invariant violation, expected only Habit variants under a Habit parent" }
    val embeddedOnly = subtasks.filterNot { it is UIEmbedding.SubtaskNode.Subtask.Regular }
    /**
     * The next subtask is picked from the filtered list, so a dropped Regular entry can never be
     * chosen.
     */
    val nextSubtask = GetObjectiveNextSubtask().runFromUISubtasks(embeddedOnly)
    /**
     * The KPI window runs from startingDate to the ByDate end date, or to today when the habit has
     * no date-based end.
     */
    val kpis = kpis.getObjectiveKPISnapshots(
        objective = item,
        startingDate = startingDate,
        endingDate = (endCondition as? HabitEndCondition.ByDate)?.date ?: DateTimeDate.today(),
        repositories
    ).map { it.toUI(repositories) }
    /**
     * Ids whose lookup does not yield a Note.Collection are skipped without error.
     */
    val linkedCollections = if (detailed) linkedCollections.mapNotNull {
        repositories.notes.getItem(it) as? Note.Collection
    }.map {
        it.toUIItem()
    }
    else null
    /**
     * finalizedAt is the midnight of dateEnded, or null when the habit has no end date.
     */
    return UIHabit(
        entity = this,
        successSectionsCount = successCount?.toInt(),
        percentage = percentage,
        continuousSuccessCount = streaks,
        state = state,
        order = order,
        pauseRange = pauseRange,
        description = description,
        defaultTimeOfDay = timeOfDay,
        quickAccessesParam = quickAccesses,
        attachmentsParam = attachments,
        uiOrganizersParam = organizers,
        finalizedAt = dateEnded?.dateMidNight,
        subtasksParam = embeddedOnly,
        nextSubtask = nextSubtask,
        kpis = kpis,
        linkedCollectionsDetail = linkedCollections
    )
}
