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

/**
 * Sealed with a private constructor, so Repeatable and Single are the only subclasses. Archived
 * state and the starting, finalized and due dates passed to UIObjective come from entity and stage
 * when the object is built, not stored separately. Those arguments read the constructor
 * parameters, not the open properties, because overridden properties are not yet set while this
 * constructor runs.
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
     * Read from entity on each access, so it is never out of step with the task.
     */
    override val displayingTitle: String
        get() = entity.title

    /**
     * Narrows entity and stage to their repeatable types. The super call is positional and its
     * order differs from this parameter list, so keep the two lists aligned when editing. Being a
     * data class, equality and copy also cover repeat and schedulingSpan, and copy with a new
     * stage rebuilds the derived dates.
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
     * Same fields as Repeatable but with the single-task entity and stage, and no repeat schedule
     * or scheduling span.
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
