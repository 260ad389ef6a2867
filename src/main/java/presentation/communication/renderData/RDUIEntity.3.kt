package presentation.communication.renderData

import entity.support.getDueDateOrNull
import entity.support.getFinalizedAt
import entity.support.getStartingDate
import entity.support.ui.UIDayItem
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITask

/**
 * The when is used as a value with no else, so a new UIDayItem subtype needs its own branch here.
 */
fun UIDayItem.toRDUIDayItem(): RDUIDayItem = when (this) {
    is UIDayItem.Structure -> RDUIDayItem.Structure(
        rdItem = toRDItem(entity),
        date = date.toRD(),
        title = "Day structure",
        dayStructure = dayStructure.toRD()
    )
}

/**
 * The stage cast relies on a single task's stage mapping to RDTaskStage.Single (Repeatable below
 * to RDTaskStage.Repeatable), and each subtask embedding to SubtaskNode; otherwise a
 * ClassCastException is thrown. Nullable lists such as quickAccesses, draftSessions and subtasks
 * stay null rather than becoming empty. Starting, finalized and due dates come from the stage and
 * are null when it has none. The Repeatable branch adds only repeat and schedulingSpan.
 */
fun UITask.toRDUITask(): RDUITask = when (this) {
    is UITask.Single -> RDUITask.Single(
        rdItem = toRDItem(entity),
        onTimelineInfo = onTimelineInfo?.toRD(),
        title = entity.title,
        swatch = swatch?.toRD(),
        order = order,
        organizers = organizers.map { it.toRDUIItemValid() },
        autoAddExclusions = autoAddExclusions.map { it.toRD() },
        displayingStage = stage.toRD() as RDTaskStage.Single,
        archived = entity.archived,
        quickAccesses = quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() },
        comment = comment.toRD(),
        displayingMedias = displayingMedias.map { it.toRDUIJIFile() },
        displayingComment = displayingComment,
        draftSessions = draftSessions?.map { it.toRDDraft() },
        defaultTimeOfDay = defaultTimeOfDay?.toRD(),
        kpis = kpis.map { it.toRD() },
        progress = progress?.toRD(),
        attachments = attachments.map { it.toRD() },
        expandedSections = expandedSections,
        startingDate = stage.getStartingDate()?.toRD(),
        finalizedAt = stage.getFinalizedAt()?.toRD(),
        dueDate = stage.getDueDateOrNull()?.toRD(),
        viewConfigs = viewConfigs.toRD(),
        subtasks = subtasks?.map { it.toRDUIEmbedding() as RDUIEmbedding.SubtaskNode },
        nextSubtask = nextSubtask?.toRD()
    )
    is UITask.Repeatable -> RDUITask.Repeatable(
        rdItem = toRDItem(entity),
        onTimelineInfo = onTimelineInfo?.toRD(),
        title = entity.title,
        swatch = swatch?.toRD(),
        order = order,
        organizers = organizers.map { it.toRDUIItemValid() },
        autoAddExclusions = autoAddExclusions.map { it.toRD() },
        displayingStage = stage.toRD() as RDTaskStage.Repeatable,
        archived = entity.archived,
        quickAccesses = quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() },
        comment = comment.toRD(),
        displayingMedias = displayingMedias.map { it.toRDUIJIFile() },
        displayingComment = displayingComment,
        draftSessions = draftSessions?.map { it.toRDDraft() },
        defaultTimeOfDay = defaultTimeOfDay?.toRD(),
        kpis = kpis.map { it.toRD() },
        progress = progress?.toRD(),
        attachments = attachments.map { it.toRD() },
        expandedSections = expandedSections,
        startingDate = stage.getStartingDate()?.toRD(),
        finalizedAt = stage.getFinalizedAt()?.toRD(),
        dueDate = stage.getDueDateOrNull()?.toRD(),
        viewConfigs = viewConfigs.toRD(),
        subtasks = subtasks?.map { it.toRDUIEmbedding() as RDUIEmbedding.SubtaskNode },
        nextSubtask = nextSubtask?.toRD(),
        repeat = repeat?.toRD(),
        schedulingSpan = schedulingSpan.toRD()
    )
}
/**
 * Each of these four casts relies on toRDUIScheduledItem returning the RD subtype matching the
 * receiver's type; any other result throws ClassCastException.
 */
fun UIScheduledItem.Planner.CalendarSession.toRDUIScheduledItemCalendarSession() = this.toRDUIScheduledItem() as RDUIScheduledItem.Planner.CalendarSession
fun UIScheduledItem.Planner.Reminder.toRDUIScheduledItemReminder() = this.toRDUIScheduledItem() as RDUIScheduledItem.Planner.Reminder
fun UIScheduledItem.Planner.PinnedItem.toRDUIScheduledItemPinnedItem() = this.toRDUIScheduledItem() as RDUIScheduledItem.Planner.PinnedItem
fun UIScheduledItem.Planner.Reminder.HabitRecord.toRDUIScheduledItemHabitRecord() = this.toRDUIScheduledItem() as RDUIScheduledItem.Planner.Reminder.HabitRecord
/**
 * Branches are tested in order, so a value matching more than one of these types takes the first
 * matching branch.
 */
fun UIScheduledItem.Planner.toRDUIPlannerItem(): RDUIScheduledItem.Planner = when (this) {
    is UIScheduledItem.Planner.Reminder -> this.toRDUIScheduledItemReminder()
    is UIScheduledItem.Planner.CalendarSession -> this.toRDUIScheduledItemCalendarSession()
    is UIScheduledItem.Planner.PinnedItem -> this.toRDUIScheduledItemPinnedItem()
    is UIScheduledItem.Planner.Reminder.HabitRecord -> this.toRDUIScheduledItemHabitRecord()
}
