/*
 * Builds the display model for a goal: a sealed UIGoal with a Repeatable and a Single variant, and
 * a suspend converter that loads what a goal view shows from the repositories. The converter
 * resolves timeline info, KPI snapshots, organizers, comment, quick accesses, medias, subtasks and
 * attachments. It then chooses the variant by the goal's own subtype. Both variants hand their
 * values up through UIGoal to UIObjective. That base derives archived status and finalization time
 * from the goal state, not from separate arguments.
 */
package entity.support.ui

import data.Percentage

import entity.Goal
import entity.Organizer
import entity.support.Item
import entity.support.SnapshotRange
import entity.support.UIItem
import entity.support.UIOnTimelineInfo
import entity.support.getFrom
import entity.support.getTo
import entity.support.from
import entity.support.to
import entity.support.objective.GoalRepeat
import entity.support.objective.GoalState
import entity.support.objective.finalizedAt
import entity.support.objective.isArchived

import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.core.component.DateTimeDate

import ui.UIAttachment
import ui.UICompletableItemKPISnapshot

import value.OrganizerViewConfigs
import entity.toItem
import entity.support.toItem
import entity.support.toUI
import entity.support.objective.currentSnapshotRange
import entity.support.objective.getObjectiveKPISnapshots
import operation.embedding.GetEmbeddedQuickAccessesOfParent
import operation.objective.GetObjectiveNextSubtask
import operation.timeline.GetOnTimelineInfoOfTimelineItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getSubtasks
import org.welvitra.diary.core.data.subtasksViewExpandedSections
import ui.getProgress
import ui.toUI

/**
 * Base of both goal variants: archived comes from state.isArchived() and finalizedAt from
 * state.finalizedAt, so changing the state changes both. viewConfigs is fixed to the GoalModel
 * defaults for every goal. Each variant redeclares these properties as overrides while still
 * passing the same values to this constructor.
 */
sealed class UIGoal(
        override val entity: Goal,
        override val onTimelineInfo: UIOnTimelineInfo?,
        override val organizers: List<UIItem.Valid<Organizer>>,
        override val autoAddExclusions: List<Item<Organizer>>,
        open val order: Double,
        open val primaryKPIs: List<UICompletableItemKPISnapshot>,
        open val otherKPIs: List<UICompletableItemKPISnapshot>,
        open val comment: UIRichContent,
        override val progress: Percentage?,
        override val quickAccesses: List<UIEmbedding.QuickAccess>?,
        override val attachments: List<UIAttachment>,
        open val defaultTimeOfDay: UITimeOfDay?,
        open val state: GoalState,
        open val displayingMedias: List<UIJIFile>,
        override val subtasks: List<UIEmbedding.SubtaskNode>,
        override val nextSubtask: ObjectiveNextSubtask?,
        open val expandedSections: List<String>,
        override val startingDate: DateTimeDate,
        override val dueDate: DateTimeDate?
) : UIObjective<Goal>(
        entity = entity,
        archived = state.isArchived(),
        attachments = attachments,
        autoAddExclusions = autoAddExclusions,
        progress = progress,
        startingDate = startingDate,
        finalizedAt = state.finalizedAt,
        dueDate = dueDate,
        organizers = organizers,
        quickAccesses = quickAccesses,
        viewConfigs = OrganizerViewConfigs.defaultValue(GoalModel),
        nextSubtask = nextSubtask,
        subtasks = subtasks
), UITimelineItem {
    // The timeline shows the goal's title exactly as stored on the entity.
    override val displayingTitle: String
        get() = entity.title

    // Variant for repeating goals. onTimelineInfo is always null here, and the starting and due
    // dates are not parameters: both are read from range. In toUIGoal, range is
    // repeat.currentSnapshotRange and rangeFinalized is the third value of the repeatable snapshot
    // result.
    data class Repeatable(
            override val entity: Goal.Repeatable,
            override val order: Double,
            override val organizers: List<UIItem.Valid<Organizer>>,
            override val autoAddExclusions: List<Item<Organizer>>,
            override val comment: UIRichContent,
            override val defaultTimeOfDay: UITimeOfDay?,
            override val quickAccesses: List<UIEmbedding.QuickAccess>?,
            override val attachments: List<UIAttachment>,
            override val primaryKPIs: List<UICompletableItemKPISnapshot>,
            override val otherKPIs: List<UICompletableItemKPISnapshot>,
            override val progress: Percentage?,
            override val state: GoalState,
            override val displayingMedias: List<UIJIFile>,
            override val subtasks: List<UIEmbedding.SubtaskNode>,
            override val nextSubtask: ObjectiveNextSubtask?,
            override val expandedSections: List<String>,
            val repeat: GoalRepeat,
            val range: SnapshotRange,
            val rangeFinalized: Boolean
    ) : UIGoal(
            entity = entity,
            onTimelineInfo = null,
            organizers = organizers,
            autoAddExclusions = autoAddExclusions,
            order = order,
            primaryKPIs = primaryKPIs,
            otherKPIs = otherKPIs,
            comment = comment,
            progress = progress,
            quickAccesses = quickAccesses,
            attachments = attachments,
            defaultTimeOfDay = defaultTimeOfDay,
            state = state,
            displayingMedias = displayingMedias,
            subtasks = subtasks,
            nextSubtask = nextSubtask,
            expandedSections = expandedSections,
            // the snapshot range supplies the starting and due dates
            startingDate = range.from,
            dueDate = range.to
    )

    // Variant for one-off goals: it carries its own timeline info, a starting date (filled from
    // dateStarted in toUIGoal) and a due date that may be null.
    data class Single(
            override val entity: Goal,
            override val organizers: List<UIItem.Valid<Organizer>>,
            override val autoAddExclusions: List<Item<Organizer>>,
            override val order: Double,
            override val onTimelineInfo: UIOnTimelineInfo?,
            override val startingDate: DateTimeDate,
            override val primaryKPIs: List<UICompletableItemKPISnapshot>,
            override val otherKPIs: List<UICompletableItemKPISnapshot>,
            override val comment: UIRichContent,
            override val progress: Percentage?,
            override val quickAccesses: List<UIEmbedding.QuickAccess>?,
            override val attachments: List<UIAttachment>,
            override val defaultTimeOfDay: UITimeOfDay?,
            override val state: GoalState,
            override val displayingMedias: List<UIJIFile>,
            override val subtasks: List<UIEmbedding.SubtaskNode>,
            override val nextSubtask: ObjectiveNextSubtask?,
            override val expandedSections: List<String>,
            override val dueDate: DateTimeDate?
    ) : UIGoal(
            entity = entity,
            onTimelineInfo = onTimelineInfo,
            organizers = organizers,
            autoAddExclusions = autoAddExclusions,
            order = order,
            primaryKPIs = primaryKPIs,
            otherKPIs = otherKPIs,
            comment = comment,
            progress = progress,
            quickAccesses = quickAccesses,
            attachments = attachments,
            defaultTimeOfDay = defaultTimeOfDay,
            state = state,
            displayingMedias = displayingMedias,
            subtasks = subtasks,
            nextSubtask = nextSubtask,
            expandedSections = expandedSections,
            startingDate = startingDate,
            dueDate = dueDate
    )
}

/**
 * detailed and withQuickAccess only decide whether quick accesses are loaded. If either is true
 * they are fetched, for example detailed=false with withQuickAccess=true. If both are false,
 * quickAccesses stays null.
 */
suspend fun Goal.toUIGoal(repositories: Repositories, detailed: Boolean = false, withQuickAccess: Boolean = false): UIGoal {
    // The safe call leaves onTimelineInfo null, with no UI conversion, when the goal has no
    // timeline info.
    val onTimelineInfo = GetOnTimelineInfoOfTimelineItem(toItem(), repositories).run()?.toUI(repositories)

    // Single goals yield a pair of snapshot lists, repeatable goals a triple with an extra flag
    val singleSnapshots = if (this is Goal.Single) {
        // The first list (measure) becomes the primary KPIs and the second (test) the other KPIs,
        // each snapshot converted to its UI form.
        this.getObjectiveKPISnapshots(repositories).let { (measure, test) -> measure.map { it.toUI(repositories) } to test.map { it.toUI(repositories) } }
    } else null
    // For a Single goal only singleSnapshots is set; for a Repeatable goal only
    // repeatableSnapshots is. The non-null assertions further down depend on this split.
    val repeatableSnapshots = when (this) {
        is Goal.Single -> null
        is Goal.Repeatable -> {
            // The third element is passed through without conversion and later becomes
            // rangeFinalized.
            this.getObjectiveKPISnapshots(repositories).let { (measure, test, records) ->
                Triple(measure.map { it.toUI(repositories) }, test.map { it.toUI(repositories) }, records)
            }
        }
    }
    val uiOrganizers = organizers.toUIItems(repositories)
    val commentUIContent = comment.toUI(repositories)
    // Quick accesses are looked up for this goal as the parent, using its item reference.
    val embedded = if (detailed || withQuickAccess) GetEmbeddedQuickAccessesOfParent(toItem(), repositories).runForUI() else null
    val defaultTime = defaultTimeOfDay?.toUI(repositories)
    // Each media reference is wrapped as a JIFileModel item before being converted to UI files.
    val uiJIFiles = medias.map { it.toItem(JIFileModel) }.toUIJIFiles(repositories)
    // Subtasks and their expanded section ids are both looked up by this goal's item. The same
    // subtask list later feeds the next-subtask computation.
    val subtasks = repositories.getSubtasks(toItem())
    val subtasksExpandedSectionIds = repositories.subtasksViewExpandedSections(toItem())
    val uiAttachments = attachments.toUI(repositories)
    // Falls back to the repeatable triple only when singleSnapshots is null. The assertion holds
    // because the code above fills exactly one of the two.
    val measures = singleSnapshots?.first ?: repeatableSnapshots!!.first
    val testSnapshots = singleSnapshots?.second ?: repeatableSnapshots!!.second
    // Progress is computed from the measure snapshots only; test snapshots do not affect it.
    val progress = measures.getProgress()

    // Arguments are positional, so their order must match each constructor exactly. The two lists
    // differ: Repeatable takes order before organizers and has no timeline info or date
    // parameters. For both variants, the next subtask is derived from the subtasks already loaded
    // above.
    return when (this) {
        is Goal.Single -> UIGoal.Single(
                this,
                uiOrganizers,
                autoAddExclusions,
                order,
                onTimelineInfo,
                dateStarted,
                measures,
                testSnapshots,
                commentUIContent,
                progress,
                embedded,
                uiAttachments,
                defaultTime,
                state,
                uiJIFiles,
                subtasks,
                GetObjectiveNextSubtask().runFromUISubtasks(subtasks),
                subtasksExpandedSectionIds,
                dueDate
        )

        is Goal.Repeatable -> UIGoal.Repeatable(
                this,
                order,
                uiOrganizers,
                autoAddExclusions,
                commentUIContent,
                defaultTime,
                embedded,
                uiAttachments,
                measures,
                testSnapshots,
                progress,
                state,
                uiJIFiles,
                subtasks,
                GetObjectiveNextSubtask().runFromUISubtasks(subtasks),
                subtasksExpandedSectionIds,
                repeat,
                repeat.currentSnapshotRange,
                repeatableSnapshots!!.third
        )
    }

}
