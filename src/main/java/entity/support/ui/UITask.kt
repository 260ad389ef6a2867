/*
 * Builds the screen-side model of a task from a stored Task and checks whether a built task can
 * become a calendar session. UITask is sealed, with a Single and a Repeatable variant. Both send
 * the shared fields up to UIObjective, along with dates taken from the stage. Task.toUITask
 * fetches each related piece through Repositories one suspend call at a time, then picks the
 * variant that matches the task's own subtype. canTurnIntoCalendarSession runs on an already built
 * UITask and also queries the repositories again.
 */
package entity.support.ui

import data.Percentage

import entity.Organizer
import entity.Task
import entity.support.Item
import entity.support.TaskStage
import entity.support.UIItem
import entity.support.UIOnTimelineInfo
import entity.support.dueDateOrNull
import entity.support.finalizedAt
import entity.support.startingDate
import entity.ui.UIRepeatSchedule

import ui.UIAttachment
import ui.UICompletableItemKPISnapshot

import value.OrganizerViewConfigs
import value.SchedulingSpan
import data.repository.QuerySpec
import entity.Embedding
import entity.toItem
import entity.support.isBlank
import entity.support.toItem
import entity.support.toUI
import entity.support.objective.getObjectiveKPISnapshots
import entity.ui.toUI
import operation.embedding.GetEmbeddedQuickAccessesOfParent
import operation.objective.GetObjectiveNextSubtask
import operation.timeline.GetOnTimelineInfoOfTimelineItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getSubtasks
import org.welvitra.diary.core.data.subtasksViewExpandedSections
import org.welvitra.diary.core.extensionFunction.doesNotContains
import org.welvitra.diary.core.extensionFunction.toOneLineDisplayText
import ui.getProgress
import ui.toUI

/**
 * The private constructor means only the nested variants can extend it. The parent receives
 * entity.archived plus the starting, finalized and due dates read from the stage, so these are not
 * stored separately here.
 */
sealed class UITask private constructor(
    override val entity: Task,
    override val onTimelineInfo: UIOnTimelineInfo?,
    open val order: Double,
    override val organizers: List<UIItem.Valid<Organizer>>,
    override val autoAddExclusions: List<Item<Organizer>>,
    open val stage: TaskStage,
    override val quickAccesses: List<UIEmbedding.QuickAccess>?,
    open val comment: UIRichContent,
    open val displayingMedias: List<UIJIFile>,
    open val displayingComment: String?,
    open val draftSessions: List<UICalendarSessionInfo.Draft>?,
    open val defaultTimeOfDay: UITimeOfDay?,
    open val kpis: List<UICompletableItemKPISnapshot>,
    override val progress: Percentage?,
    override val attachments: List<UIAttachment>,
    override val viewConfigs: OrganizerViewConfigs,
    override val subtasks: List<UIEmbedding.SubtaskNode>?,
    override val nextSubtask: ObjectiveNextSubtask?,
    open val expandedSections: List<String>,
) : UIObjective<Task>(
    entity,
    entity.archived,
    attachments,
    autoAddExclusions,
    progress,
    stage.startingDate,
    stage.finalizedAt,
    stage.dueDateOrNull,
    organizers,
    quickAccesses,
    viewConfigs,
    subtasks,
    nextSubtask
),
    UITimelineItem {

    /**
     * Takes the title straight from the entity with no formatting.
     */
    override val displayingTitle: String
        get() = entity.title

    /**
     * Narrows entity and stage to their repeatable types and adds repeat and schedulingSpan, which
     * are kept only here and never passed to the parent. Being a data class, equality covers every
     * constructor property.
     */
    data class Repeatable(
        override val entity: Task.Repeatable,
        override val onTimelineInfo: UIOnTimelineInfo?,
        override val order: Double,
        override val organizers: List<UIItem.Valid<Organizer>>,
        override val autoAddExclusions: List<Item<Organizer>>,
        override val stage: TaskStage.Repeatable,
        override val quickAccesses: List<UIEmbedding.QuickAccess>?,
        override val comment: UIRichContent,
        override val displayingMedias: List<UIJIFile>,
        override val displayingComment: String?,
        override val draftSessions: List<UICalendarSessionInfo.Draft>?,
        override val defaultTimeOfDay: UITimeOfDay?,
        override val kpis: List<UICompletableItemKPISnapshot>,
        override val progress: Percentage?,
        override val attachments: List<UIAttachment>,
        override val subtasks: List<UIEmbedding.SubtaskNode>?,
        override val nextSubtask: ObjectiveNextSubtask?,
        override val expandedSections: List<String>,
        override val viewConfigs: OrganizerViewConfigs,
        val repeat: UIRepeatSchedule?,
        val schedulingSpan: SchedulingSpan,
    ) : UITask(
        entity,
        onTimelineInfo,
        order,
        organizers,
        autoAddExclusions,
        stage,
        quickAccesses,
        comment,
        displayingMedias,
        displayingComment,
        draftSessions,
        defaultTimeOfDay,
        kpis,
        progress,
        attachments,
        viewConfigs,
        subtasks,
        nextSubtask,
        expandedSections
    )

    /**
     * Same fields as the repeatable variant, minus the repeat schedule and scheduling span.
     */
    data class Single(
        override val entity: Task.Single,
        override val onTimelineInfo: UIOnTimelineInfo?,
        override val order: Double,
        override val organizers: List<UIItem.Valid<Organizer>>,
        override val autoAddExclusions: List<Item<Organizer>>,
        override val stage: TaskStage.Single,
        override val quickAccesses: List<UIEmbedding.QuickAccess>?,
        override val comment: UIRichContent,
        override val displayingMedias: List<UIJIFile>,
        override val displayingComment: String?,
        override val draftSessions: List<UICalendarSessionInfo.Draft>?,
        override val defaultTimeOfDay: UITimeOfDay?,
        override val kpis: List<UICompletableItemKPISnapshot>,
        override val progress: Percentage?,
        override val attachments: List<UIAttachment>,
        override val subtasks: List<UIEmbedding.SubtaskNode>?,
        override val nextSubtask: ObjectiveNextSubtask?,
        override val expandedSections: List<String>,
        override val viewConfigs: OrganizerViewConfigs,
    ) : UITask(
        entity,
        onTimelineInfo,
        order,
        organizers,
        autoAddExclusions,
        stage,
        quickAccesses,
        comment,
        displayingMedias,
        displayingComment,
        draftSessions,
        defaultTimeOfDay,
        kpis,
        progress,
        attachments,
        viewConfigs,
        subtasks,
        nextSubtask,
        expandedSections
    )
}

/**
 * detailed loads the full subtask list and quick accesses. withQuickAccess loads only the quick
 * accesses. Otherwise both stay null.
 */
suspend fun Task.toUITask(repositories: Repositories, detailed: Boolean, withQuickAccess: Boolean = false): UITask {
    val task = this
    val onTimeline = GetOnTimelineInfoOfTimelineItem(task.toItem(), repositories).run()?.toUI(repositories)
    val organizers = task.organizers.toUIItems(repositories)
    val drafts = task.draftSessions.map { it.toUIDraft(repositories) }
    // A null result here makes the Single branch add no quick-access medias.
    val quickAccesses = if (detailed || withQuickAccess) GetEmbeddedQuickAccessesOfParent(task.toItem(), repositories).runForUI() else null
    val content = task.comment.toUI(repositories)
    // Each media is wrapped as an item of JIFileModel before being resolved for display.
    val medias = task.medias.map { it.toItem(JIFileModel) }.toUIJIFiles(repositories)
    val day = task.defaultTimeOfDay?.toUI(repositories)
    // These snapshots also drive the progress value later through getProgress, so progress is
    // derived rather than read from the task.
    val kpis = task.getObjectiveKPISnapshots(repositories).map { it.toUI(repositories) }
    val schedule = (task as? Task.Repeatable)?.repeat?.toUI(repositories)
    // Attachments whose UI conversion yields null are dropped.
    val attachments = task.attachments.mapNotNull { it.toUI(repositories) }
    val item = task.toItem()
    // When detailed, the next subtask is computed from the list already loaded. Otherwise subtasks
    // stay null and the next subtask is looked up from the objective item alone.
    val subtasksWithNext = if (detailed) {
        val subtasks = repositories.getSubtasks(item)
        val nextSubtask = GetObjectiveNextSubtask().runFromUISubtasks(subtasks)
        subtasks to nextSubtask
    } else {
        null to GetObjectiveNextSubtask().runFromObjective(item, repositories)
    }
    val subtasks = subtasksWithNext.first
    val nextSubtask = subtasksWithNext.second
    // Fetched whether or not detailed is set.
    val expandedSections = repositories.subtasksViewExpandedSections(item)
    // Falls back to the default configs for TaskModel when the task has none of its own.
    val viewConfigs = task.viewConfigs ?: OrganizerViewConfigs.defaultValue(TaskModel)
    return when (task) {
        is Task.Single -> {
            // Only single tasks do this: medias from text private-note quick accesses are appended
            // after the task's own. Other quick-access kinds add nothing. For example, 2 own
            // medias plus one text note holding 3 medias gives 5 displayed.
            val mediasFromQuickAccesses = quickAccesses?.flatMap { (it as? UIEmbedding.QuickAccess.PrivateNote.Text)?.content?.allMedias.orEmpty() }.orEmpty()
            val medisNew = medias + mediasFromQuickAccesses
            // Flattens the comment body to one line. A blank result becomes null, so no empty
            // preview is shown.
            val firstLine = task.comment.body.toOneLineDisplayText().takeIf { !it.isBlank() }
            UITask.Single(task, onTimeline, task.order, organizers, task.autoAddExclusions, task.stage, quickAccesses, content, medisNew, firstLine, drafts, day, kpis, kpis.getProgress(), attachments, subtasks, nextSubtask, expandedSections, viewConfigs)
        }
        is Task.Repeatable -> {
            val firstLine = task.comment.body.toOneLineDisplayText().takeIf { !it.isBlank() }
            // Unlike the single branch, only the task's own medias are used, and the repeat
            // schedule and scheduling span are passed on.
            UITask.Repeatable(task, onTimeline, task.order, organizers, task.autoAddExclusions, task.stage, quickAccesses, content, medias, firstLine, drafts, day, kpis, kpis.getProgress(), attachments, subtasks, nextSubtask, expandedSections, viewConfigs, schedule, task.schedulingSpan)
        }
    }
}

/**
 * Repeatable tasks always give false. A single task qualifies only if it has no planner items, at
 * most one quick access and none of the entity or custom text kind, and at most one draft session
 * with a blank note and comment. It must also have no KPIs and only plain subtask nodes.
 */
suspend fun UITask.canTurnIntoCalendarSession(repositories: Repositories): Boolean {
    val parent = this
    if (parent is UITask.Repeatable) return false
    // Counts planner items scheduled under this task. Any such item rules the conversion out.
    val plannerItemQuery = QuerySpec.plannerItemsOfOrganizer(parent.entity.toItem())
    val plannerItems = repositories.scheduledItems.query(plannerItemQuery)
    val quickAccesses = GetEmbeddedQuickAccessesOfParent(parent.entity.toItem(), repositories).run()
    // All four checks must pass. For example, one plain quick access and one draft passes this
    // gate, but two drafts fails it.
    return if (plannerItems.isEmpty() && quickAccesses.doesNotContains { it is Embedding.QuickAccess.Entity || it is Embedding.QuickAccess.PrivateNote.Text.Custom } && quickAccesses.size <= 1 && parent.entity.draftSessions.size <= 1) {
        if (parent.entity.draftSessions.isNotEmpty()) {
            val draft = parent.entity.draftSessions.first()
            // Content in the only draft would be lost, so it blocks the conversion.
            if (!draft.note.isBlank() || !draft.comment.isBlank()) return false
        }
        if (parent.kpis.isEmpty()) {
            // Depends on subtasks being non-null, which toUITask ensures only when detailed is
            // true. An empty list passes, because all returns true on no elements.
            parent.subtasks!!.all { it is UIEmbedding.SubtaskNode.Subtask }
        } else false
    } else false
}

/**
 * The cast holds because toUITask's when branch builds UITask.Repeatable for a Task.Repeatable
 * receiver.
 */
suspend fun Task.Repeatable.toUIRepeatableTask(repositories: Repositories, detailed: Boolean): UITask.Repeatable = toUITask(repositories, detailed) as UITask.Repeatable
