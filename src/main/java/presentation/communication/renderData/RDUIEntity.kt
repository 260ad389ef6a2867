/*
 * Turns UI-layer view models (the UI* types) into render-data objects (the RD* types) rooted at
 * the serializable sealed class RDUIEntity, so they can be encoded and handed to a renderer. The
 * general entry point UIEntity.toRD looks at the wrapped entity's model, casts to the matching UI
 * type and calls a per-kind converter; the organizer and timeline dispatchers pick a converter the
 * same way by type check. Converters recurse into nested parts such as embeddings, scheduled
 * items, subtasks and organizers, and often cast a nested result to the narrower RD subtype the
 * parent expects. Nested structures with no RD type, such as whiteboard configs, strokes and
 * connector endpoints, are flattened into JSON strings. The functions keep no state of their own
 * between calls.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import entity.support.ui.UIAiding
import entity.support.ui.UIAsset
import entity.support.ui.UIKeyPlannerItem
import entity.support.ui.UIScheduler
import entity.support.ui.UITracker
import entity.support.ui.UITrackingRecord
import entity.support.ui.runCases
import ui.getTitleOrNotFound
import ui.toUIItem
import entity.support.dueDateOrNull
import entity.support.finalizedAt
import entity.support.startingDate
import entity.support.ui.UIDayItem
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITask
import entity.support.titleOrNotFound
import entity.support.ui.UITimeOfDay
import entity.Embedding
import entity.support.ui.UIEmbedding
import entity.support.whiteboard.ConnectorEndpoint
import entity.support.whiteboard.LinkTarget
import entity.support.whiteboard.ShapeFill
import entity.toWhiteboardElementData
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import serializable.LineSegmentSerializable
import serializable.intValue
import serializable.getIntValue
import serializable.toSerializable
import entity.support.ui.UIDayBlockInfo
import entity.support.ui.UIFolder
import entity.support.ui.UIHabitRecord
import entity.support.ui.UIInboxItem
import entity.support.ui.UIIntegration
import entity.support.ui.UIPlace
import entity.support.ui.UITaskInfo
import entity.support.ui.UITimelineRecord
import entity.support.ui.displayingMedias
import entity.support.ui.UITrashItem
import entity.support.isPhoto
import entity.support.isVideo
import entity.support.ui.UIActivity
import entity.support.ui.UIArea
import entity.support.ui.UIComment
import entity.support.ui.UIDayThemeInfo
import entity.support.ui.UIEntity
import entity.support.ui.UIEntityIndex
import entity.support.ui.UIFeel
import entity.support.ui.UIGoal
import entity.support.ui.UIHabit
import entity.support.ui.UIJIFile
import entity.support.ui.UILabel
import entity.support.ui.UILocalNotification
import entity.support.ui.UINote
import entity.support.ui.UIPerson
import entity.support.ui.UIProject
import entity.support.ui.UIRelationship
import entity.support.ui.UIReminder
import entity.support.ui.UISnapshot
import entity.support.ui.UISticker
import entity.support.ui.UITaskInstance
import entity.support.ui.UITemplate
import entity.support.ui.UITimelineItem
import entity.support.ui.UITodo
import entity.support.ui.UITodoSection
import entity.support.ui.assetMetadata
import entity.support.ui.fileType
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.AssetModel
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.EntityIndexModel
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.FolderModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.InboxItemModel
import org.welvitra.diary.appcore.entity.support.IntegrationModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.LocalNotificationModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.RelationshipModel
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.StickerModel
import org.welvitra.diary.appcore.entity.support.TaskInfoModel
import org.welvitra.diary.appcore.entity.support.TaskInstanceModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.appcore.entity.support.TrashItemModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.extensionFunction.model
import entity.Template
import entity.toItem
import entity.support.toItem
import entity.type
import kotlinx.serialization.builtins.ListSerializer
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.extensionFunction.toMultilineDisplayText
import serializable.WhiteboardTemplateElementSerializable
import entity.support.id
import ui.UICompletableItemKPIInfo
import value.CompletableItemKPIInfo
import value.hasNumericTarget
import entity.support.ui.UIOrganizer
import org.welvitra.diary.core.component.DateTimeDate

@Serializable
sealed class RDUIEntity {
    /**
     * Heading text for the item. The converters fill it from entity.title, from a title the UI
     * object already computed, or from a fixed fallback such as "", "Untitled", "No title" or "Day
     * structure" when the source is null.
     */
    abstract val displayingTitle : String
    /**
     * Render form of the wrapped domain entity; each converter here builds it by calling
     * entity.toRDItem() on its receiver.
     */
    abstract val entity : RDItem
}

/**
 * Carries over only the converted entity; no other field of UIAiding reaches the render object.
 */
fun UIAiding.toRDUIAiding(): RDUIAiding {
    return RDUIAiding(entity.toRDItem())
}

fun UIAsset.toRDUIAsset(): RDUIAsset {
    // The title is the entity's raw title, not a UI-computed one; localFile, container and
    // metadata are each converted by their own toRD.
    return RDUIAsset(
        entity = entity.toRDItem(),
        displayingTitle = entity.title,
        localFile = localFile.toRD(),
        ratio = entity.assetMetadata.ratio?.toDouble() ?: 1.0,
        container = container.toRD(),
        fromThisDevice = fromThisDevice,
        isThumbnail = isThumbnail,
        metadata = metadata.toRD(),
        isDownloadable = isDownloadable
    )
}

/**
 * organizers, sections, summations and autoAddExclusions are mapped unconditionally, while
 * attachments and quickAccesses are nullable lists that stay null instead of becoming empty. Quick
 * accesses go through toRDUIEmbeddingQuickAccess rather than the general embedding converter.
 */
fun UITracker.toRDUITracker(): RDUITracker {
    return RDUITracker(
        entity = entity.toRDItem(),
        displayingTitle = entity.title,
        description = entity.description,
        organizers = organizers.map { it.toRD() },
        sections = sections.map { it.toRD() },
        summations = summations.map { it.toRD() },
        swatch = swatch?.toRD(),
        archived = entity.archived,
        attachments = attachments?.map { it.toRD() },
        autoAddExclusions = autoAddExclusions.map { it.toRD() },
        viewConfigs = viewConfigs.toRD(),
        quickAccesses = quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() }
    )
}

/**
 * onTimelineInfo is converted without a safe call and sent as onTimelineInfoNN, so a tracking
 * record reaching this converter needs a non-null timeline info. The tracker is reduced to a plain
 * item with toRDUIItem instead of being converted in full.
 */
fun UITrackingRecord.toRDUITrackingRecord(): RDUITrackingRecord {
    // topMedias and allMedias both go through toRDUIJIFile, so the render side gets full file
    // objects for each list, not references.
    return RDUITrackingRecord(
        entity = entity.toRDItem(),
        displayingTitle = displayingTitle,
        summary = summary,
        sections = sections.map { it.toRD() },
        swatch = swatch?.toRD(),
        tracker = tracker.toRDUIItem(),
        date = entity.date.toRD(),
        topMedias = topMedias.map { it.toRDUIJIFile() },
        allMedias = allMedias.map { it.toRDUIJIFile() },
        textNote = textNote,
        onTimelineInfoNN = onTimelineInfo.toRD(),
        attachments = attachments.map { it.toRD() }
    )
}

/**
 * Which of the two conversions applies is decided inside runCases; the first lambda handles a
 * calendar session and the second a reminder, and each narrows the general scheduled-item result
 * to its own RD subtype.
 */
fun UIKeyPlannerItem.toRD(): RDUIScheduledItem.Planner {
    return runCases(
        { toRDUIScheduledItemCalendarSession() },
        { toRDUIScheduledItemReminder() }
    )
}

/**
 * displayingTitle is always the empty string here, and order comes from the entity rather than the
 * UI object. itemInfo is converted and cast to the reminder info type, so a mismatching info
 * throws ClassCastException.
 */
fun UIScheduler.Reminder.toRD(): RDUIScheduler.Reminder {
    // parent goes through toUIItem before toRD, while the ExternalCalendar and DayTheme branches
    // of toRDUIDateScheduler convert their parent with toRDUIItem directly.
    return RDUIScheduler.Reminder(
        entity = entity.toRDItem(),
        displayingTitle = "",
        order = entity.order,
        state = state.toRD(),
        repeat = repeat?.toRD(),
        itemInfo = itemInfo.toRD() as RDUIScheduledItemInfo.Planner.Reminder,
        parent = parent?.toUIItem()?.toRD(),
        overduePolicy = overduePolicy?.toRD(),
        perTimeframeStartingDate = perTimeframeStartingDate.toRD()
    )
}

/**
 * Same field set as the reminder converter plus organizers; the dispatcher toRDUIDateScheduler
 * routes calendar-session schedulers here.
 */
fun UIScheduler.CalendarSession.toRDUIDateSchedulerCalendarSessionInternal(): RDUIScheduler.CalendarSession {
    // displayingTitle is left empty, and itemInfo is cast to the calendar-session info type after
    // conversion, throwing ClassCastException if the converted info is of another kind.
    return RDUIScheduler.CalendarSession(
        entity = entity.toRDItem(),
        displayingTitle = "",
        order = entity.order,
        state = state.toRD(),
        repeat = repeat?.toRD(),
        itemInfo = itemInfo.toRD() as RDUIScheduledItemInfo.Planner.CalendarSession,
        organizers = organizers.map { it.toRD() },
        parent = parent?.toUIItem()?.toRD(),
        overduePolicy = overduePolicy?.toRD(),
        perTimeframeStartingDate = perTimeframeStartingDate.toRD()
    )
}

/**
 * The when has no else branch, so it compiles only while it covers every UIScheduler subtype; a
 * new subtype needs its own branch here. Each itemInfo is converted and then cast to the matching
 * RD subtype, and a mismatch throws ClassCastException. Titles differ by kind: ExternalCalendar
 * takes itemInfo.title, DayTheme and Tracker fall back through getTitleOrNotFound, and PinnedItem
 * uses an empty string when displayingTitle is null. ExternalCalendar is built with no repeat.
 */
fun UIScheduler.toRDUIDateScheduler(): RDUIScheduler {
    // Every branch takes order from entity.order and always converts perTimeframeStartingDate,
    // while repeat, parent and overduePolicy pass through as null when absent.
    return when (this) {
        is UIScheduler.Reminder -> this.toRD()
        is UIScheduler.CalendarSession -> this.toRDUIDateSchedulerCalendarSessionInternal()
        is UIScheduler.ExternalCalendar -> RDUIScheduler.ExternalCalendar(
            entity = entity.toRDItem(),
            displayingTitle = itemInfo.title,
            order = entity.order,
            state = state.toRD(),
            itemInfo = itemInfo.toRD() as RDUIScheduledItemInfo.Planner.ExternalCalendar,
            repeat = null,
            parent = parent?.toRDUIItem(),
            overduePolicy = overduePolicy?.toRD(),
            perTimeframeStartingDate = perTimeframeStartingDate.toRD()
        )
        is UIScheduler.DayTheme -> RDUIScheduler.DayTheme(
            entity = entity.toRDItem(),
            displayingTitle = itemInfo.theme.getTitleOrNotFound(),
            order = entity.order,
            state = state.toRD(),
            repeat = repeat?.toRD(),
            itemInfo = itemInfo.toRD() as RDUIScheduledItemInfo.DayTheme,
            parent = parent?.toRDUIItem(),
            overduePolicy = overduePolicy?.toRD(),
            perTimeframeStartingDate = perTimeframeStartingDate.toRD()
        )
        is UIScheduler.PinnedItem -> RDUIScheduler.PinnedItem(
            entity = entity.toRDItem(),
            displayingTitle = displayingTitle ?: "",
            order = entity.order,
            state = state.toRD(),
            repeat = repeat?.toRD(),
            itemInfo = itemInfo.toRD() as RDUIScheduledItemInfo.Planner.PinnedItem,
            parent = parent?.toUIItem()?.toRD(),
            overduePolicy = overduePolicy?.toRD(),
            perTimeframeStartingDate = perTimeframeStartingDate.toRD()
        )
        is UIScheduler.Tracker -> RDUIScheduler.Tracker(
            entity = entity.toRDItem(),
            displayingTitle = itemInfo.tracker.getTitleOrNotFound(),
            order = entity.order,
            state = state.toRD(),
            repeat = repeat?.toRD(),
            itemInfo = itemInfo.toRD() as RDUIScheduledItemInfo.Tracker,
            parent = parent?.toUIItem()?.toRD(),
            overduePolicy = overduePolicy?.toRD(),
            perTimeframeStartingDate = perTimeframeStartingDate.toRD()
        )
    }
}

/**
 * The when has no else, so its single Structure branch must cover every UIDayItem subtype; the
 * title is the fixed text "Day structure" whatever the item holds.
 */
fun UIDayItem.toRDUIDayItem(): RDUIDayItem = when (this) {
    is UIDayItem.Structure -> RDUIDayItem.Structure(
        entity = entity.toRDItem(),
        date = date.toRD(),
        displayingTitle = "Day structure",
        dayStructure = dayStructure.toRD()
    )
}

/**
 * Both branches send the same shared fields and must be kept in step; Repeatable adds repeat and
 * schedulingSpan. startingDate, finalizedAt and dueDate are read from the stage through extension
 * properties and are null when the stage has none. The stage is converted, then cast to the
 * branch's RDTaskStage subtype, and each subtask result is cast to SubtaskNode, so a mismatch
 * throws ClassCastException.
 */
fun UITask.toRDUITask(): RDUITask = when (this) {
    is UITask.Single -> RDUITask.Single(
        entity = entity.toRDItem(),
        onTimelineInfo = onTimelineInfo?.toRD(),
        displayingTitle = entity.title,
        swatch = swatch?.toRD(),
        order = order,
        organizers = organizers.map { it.toRDUIItemValid() },
        autoAddExclusions = autoAddExclusions.map { it.toRD() },
        stage = stage.toRD() as RDTaskStage.Single,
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
        startingDate = stage.startingDate?.toRD(),
        finalizedAt = stage.finalizedAt?.toRD(),
        dueDate = stage.dueDateOrNull?.toRD(),
        viewConfigs = viewConfigs.toRD(),
        subtasks = subtasks?.map { it.toRDUIEmbedding() as RDUIEmbedding.SubtaskNode },
        nextSubtask = nextSubtask?.toRD()
    )
    is UITask.Repeatable -> RDUITask.Repeatable(
        entity = entity.toRDItem(),
        onTimelineInfo = onTimelineInfo?.toRD(),
        displayingTitle = entity.title,
        swatch = swatch?.toRD(),
        order = order,
        organizers = organizers.map { it.toRDUIItemValid() },
        autoAddExclusions = autoAddExclusions.map { it.toRD() },
        stage = stage.toRD() as RDTaskStage.Repeatable,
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
        startingDate = stage.startingDate?.toRD(),
        finalizedAt = stage.finalizedAt?.toRD(),
        dueDate = stage.dueDateOrNull?.toRD(),
        viewConfigs = viewConfigs.toRD(),
        subtasks = subtasks?.map { it.toRDUIEmbedding() as RDUIEmbedding.SubtaskNode },
        nextSubtask = nextSubtask?.toRD(),
        repeat = repeat?.toRD(),
        schedulingSpan = schedulingSpan.toRD()
    )
}

/**
 * Narrows the general converter's result; the cast holds only while toRDUIScheduledItem builds a
 * CalendarSession for a calendar-session input.
 */
fun UIScheduledItem.Planner.CalendarSession.toRDUIScheduledItemCalendarSession() = this.toRDUIScheduledItem() as RDUIScheduledItem.Planner.CalendarSession

/**
 * Whichever reminder case the general converter builds, the result must be an
 * RDUIScheduledItem.Planner.Reminder, or this cast throws ClassCastException.
 */
fun UIScheduledItem.Planner.Reminder.toRDUIScheduledItemReminder() = this.toRDUIScheduledItem() as RDUIScheduledItem.Planner.Reminder

/**
 * Pinned items are built by the PinnedItem branch of toRDUIScheduledItem; the cast fixes the
 * static type for callers.
 */
fun UIScheduledItem.Planner.PinnedItem.toRDUIScheduledItemPinnedItem() = this.toRDUIScheduledItem() as RDUIScheduledItem.Planner.PinnedItem

/**
 * Habit-record reminders are built by the HabitRecord branch of toRDUIScheduledItem and narrowed
 * here to that render type.
 */
fun UIScheduledItem.Planner.Reminder.HabitRecord.toRDUIScheduledItemHabitRecord() = this.toRDUIScheduledItem() as RDUIScheduledItem.Planner.Reminder.HabitRecord

/**
 * All four branches end in toRDUIScheduledItem; they differ only in the cast applied, which fits
 * the result to the branch's planner type. The when has no else, so it must cover every Planner
 * subtype.
 */
fun UIScheduledItem.Planner.toRDUIPlannerItem(): RDUIScheduledItem.Planner = when (this) {
    is UIScheduledItem.Planner.Reminder -> this.toRDUIScheduledItemReminder()
    is UIScheduledItem.Planner.CalendarSession -> this.toRDUIScheduledItemCalendarSession()
    is UIScheduledItem.Planner.PinnedItem -> this.toRDUIScheduledItemPinnedItem()
    is UIScheduledItem.Planner.Reminder.HabitRecord -> this.toRDUIScheduledItemHabitRecord()
}

/**
 * General scheduled-item converter that the narrowing helpers above and the UIEntity dispatcher
 * rely on. Every branch converts entity, identifier, span, schedulingDate and skippingDates, and
 * passes instanceInfo, repeat, date and doneUpTo through as null when absent.
 */
fun UIScheduledItem.toRDUIScheduledItem(): RDUIScheduledItem {
    // With no else branch, this when compiles only while it covers every UIScheduledItem subtype,
    // so a new kind of scheduled item needs its own branch here before anything else can convert
    // it.
    return when (this) {
        is UIScheduledItem.Planner.Reminder.Regular -> {
            // The note goes to the render field note; onTimelineInfo stays null.
            RDUIScheduledItem.Planner.Reminder.Regular(
                entity = this.entity.toRDItem(),
                displayingTitle = this.displayingTitle,
                schedulingDate = this.schedulingDate.toRD(),
                timeOfDay = this.timeOfDay.toRD(),
                repeat = this.repeat?.toRD(),
                swatch = this.swatch?.toRD(),
                instanceInfo = this.instanceInfo?.toRD(),
                date = this.date?.toRD(),
                span = this.span.toRD(),
                identifier = this.identifier.toRD(),
                completableState = this.completableState?.toRD(),
                order = this.order,
                doneUpTo = this.doneUpTo?.toRD(),
                skippingDates = this.skippingDates.map { it.toRD() },
                priority = this.priority.toRD(),
                organizers = this.organizers.map { it.toRD() },
                reminderTimes = this.reminderTimes.map { it.toRD() },
                subtasks = this.subtasks.map { it.toRD() },
                subtaskSnapshots = this.subtaskSnapshots.map { it.toRD() },
                note = this.note.toRD(),
                onExternalCalendarData = this.onExternalCalendarData?.toRD(),
                needUpdateGoogleCalendar = this.needUpdateGoogleCalendar,
                addToTimeline = this.addToTimeline,
                isSchedulerExternalCalendar = this.isSchedulerExternalCalendar,
                scheduler = this.scheduler?.toRD(),
                actionsOnCompletion = this.actionsOnCompletion.map { it.toRD() },
                aggregatedTimeSpent = this.aggregatedTimeSpent?.toRD()
            )
        }
        is UIScheduledItem.Planner.CalendarSession -> {
            // completableState is mapped without a null check, so a CalendarSession must always
            // have one, unlike Regular.
            RDUIScheduledItem.Planner.CalendarSession(
                entity = this.entity.toRDItem(),
                displayingTitle = this.displayingTitle,
                identifier = this.identifier.toRD(),
                instanceInfo = this.instanceInfo?.toRD(),
                repeat = this.repeat?.toRD(),
                onTimelineInfo = this.onTimelineInfo?.toRD(),
                swatch = this.swatch?.toRD(),
                date = this.date?.toRD(),
                span = this.span.toRD(),
                schedulingDate = this.schedulingDate.toRD(),
                scheduler = this.scheduler?.toRD(),
                doneUpTo = this.doneUpTo?.toRD(),
                skippingDates = this.skippingDates.map { it.toRD() },
                objectives = this.objectives.map { it.toRD() },
                customTitle = this.customTitle,
                order = this.order,
                completableState = this.completableState.toRD(),
                state = this.state.toRD(),
                organizers = this.organizers.map { it.toRD() },
                subtasks = this.subtasks.map { it.toRD() },
                subtaskSnapshots = this.subtaskSnapshots.map { it.toRD() },
                comment = this.comment.toRD(),
                note = this.note.toRD(),
                timeOfDay = this.timeOfDay.toRD(),
                reminderTimes = this.reminderTimes.map { it.toRD() },
                onExternalCalendarData = this.onExternalCalendarData?.toRD(),
                aggregatedTimeSpent = this.aggregatedTimeSpent?.toRD(),
                isSchedulerExternalCalendar = this.isSchedulerExternalCalendar,
                priority = this.priority.toRD(),
                actionsOnCompletion = this.actionsOnCompletion.map { it.toRD() }
            )
        }
        is UIScheduledItem.Planner.Reminder.HabitRecord -> {
            // onTimelineInfo is always null for habit-record reminders, whatever the UI object
            // holds. completableState is converted without a null check, the habit is reduced to
            // an item through toUIItem, and todayHabitProgress stays null when there is no
            // progress for today.
            RDUIScheduledItem.Planner.Reminder.HabitRecord(
                entity = this.entity.toRDItem(),
                displayingTitle = this.displayingTitle,
                instanceInfo = this.instanceInfo?.toRD(),
                identifier = this.identifier.toRD(),
                repeat = this.repeat?.toRD(),
                onTimelineInfo = null,
                swatch = this.swatch?.toRD(),
                date = this.date?.toRD(),
                span = this.span.toRD(),
                timeOfDay = this.timeOfDay.toRD(),
                schedulingDate = this.schedulingDate.toRD(),
                completableState = this.completableState.toRD(),
                order = this.order,
                doneUpTo = this.doneUpTo?.toRD(),
                skippingDates = this.skippingDates.map { it.toRD() },
                priority = this.priority.toRD(),
                slots = this.slots.map { it.toRD() },
                habit = this.habit.toUIItem().toRD(),
                habitOrder = this.habitOrder,
                organizers = this.organizers.map { it.toRD() },
                todayHabitStreak = this.todayHabitStreak,
                todayHabitProgress = this.todayHabitProgress?.toRD(),
                daysSinceStarted = this.daysSinceStarted,
                slotsConfig = this.slotsConfig.map { it.toRD() },
                aggregatedTimeSpent = this.aggregatedTimeSpent?.toRD()
            )
        }
        is UIScheduledItem.Planner.PinnedItem -> {
            // Pinned items carry no completable state, priority or organizers; their content is
            // reduced to a plain item through toUIItem before conversion.
            RDUIScheduledItem.Planner.PinnedItem(
                entity = this.entity.toRDItem(),
                displayingTitle = this.displayingTitle,
                instanceInfo = this.instanceInfo?.toRD(),
                identifier = this.identifier.toRD(),
                repeat = this.repeat?.toRD(),
                date = this.date?.toRD(),
                span = this.span.toRD(),
                timeOfDay = this.timeOfDay.toRD(),
                schedulingDate = this.schedulingDate.toRD(),
                swatch = this.swatch?.toRD(),
                order = this.order,
                doneUpTo = this.doneUpTo?.toRD(),
                skippingDates = this.skippingDates.map { it.toRD() },
                content = this.content.toUIItem().toRD()
            )
        }
        is UIScheduledItem.DayTheme -> {
            // The title comes from the day theme's titleOrNotFound. date uses !!, so a day-theme
            // item without a date throws NullPointerException, and timeOfDay is always all-day
            // regardless of the source item.
            RDUIScheduledItem.DayTheme(
                entity = this.entity.toRDItem(),
                displayingTitle = this.dayTheme.titleOrNotFound,
                instanceInfo = this.instanceInfo?.toRD(),
                identifier = this.identifier.toRD(),
                repeat = this.repeat?.toRD(),
                swatch = this.swatch?.toRD(),
                date = this.date!!.toRD(),
                span = this.span.toRD(),
                schedulingDate = this.schedulingDate.toRD(),
                timeOfDay = UITimeOfDay.allDay().toRD(),
                order = this.order,
                doneUpTo = this.doneUpTo?.toRD(),
                skippingDates = this.skippingDates.map { it.toRD() }
            )
        }
        is UIScheduledItem.Tracker -> {
            // The unqualified displayingTitle resolves to the smart-cast receiver's own title. The
            // field set matches PinnedItem minus content, with no completable state.
            RDUIScheduledItem.Tracker(
                entity = this.entity.toRDItem(),
                displayingTitle = displayingTitle,
                instanceInfo = this.instanceInfo?.toRD(),
                identifier = this.identifier.toRD(),
                repeat = this.repeat?.toRD(),
                date = this.date?.toRD(),
                span = this.span.toRD(),
                timeOfDay = this.timeOfDay.toRD(),
                schedulingDate = this.schedulingDate.toRD(),
                swatch = this.swatch?.toRD(),
                order = this.order,
                doneUpTo = this.doneUpTo?.toRD(),
                skippingDates = this.skippingDates.map { it.toRD() }
            )
        }
    }
}

/**
 * Converts every embedding kind: quick accesses, collection items, inline notes, panels,
 * highlights, outline and subtask trees, whiteboard elements, mindmap nodes and timer sessions.
 * Tree kinds call this function again on their children and cast each child to the expected node
 * type, so a child of another kind throws ClassCastException, except mindmap children, which are
 * dropped instead.
 */
fun UIEmbedding.toRDUIEmbedding(): RDUIEmbedding {
    // A local val gives every branch one stable name that the when's smart cast narrows.
    val uiEmbedding = this
    // Title fallbacks differ by kind: "Untitled" for entity quick access, outline private note,
    // inline note, panel, highlight and mindmap node; "" for whiteboard elements and timer
    // sessions. CollectionItem and the outline node kinds use !! and throw NullPointerException
    // when the title is null, and Text.Default always sends "Untitled" regardless of its own
    // title.
    return when(uiEmbedding) {
        is UIEmbedding.QuickAccess.Entity -> {
            // The parent is turned into an entity reference with toRDEntity; the ui part is
            // nullable and stays null when absent.
            RDUIEmbedding.QuickAccess.Entity(uiEmbedding.entity.toRDItem(), uiEmbedding.parent.toRDEntity(), uiEmbedding.order, uiEmbedding.displayingTitle ?: "Untitled", uiEmbedding.ui?.toRD())
        }
        is UIEmbedding.QuickAccess.PrivateNote.Text.Custom -> {
            // Custom text notes keep their own displayingTitle, while the Default branch that
            // follows always sends "Untitled"; both carry a nullable swatch and the converted
            // content.
            RDUIEmbedding.QuickAccess.PrivateNote.Text.Custom(uiEmbedding.entity.toRDItem(), uiEmbedding.parent.toRDEntity(), uiEmbedding.order, uiEmbedding.swatch?.toRD(), uiEmbedding.content.toRD(), uiEmbedding.displayingTitle)
        }
        is UIEmbedding.QuickAccess.PrivateNote.Text.Default -> RDUIEmbedding.QuickAccess.PrivateNote.Text.Default(uiEmbedding.entity.toRDItem(), uiEmbedding.parent.toRDEntity(), uiEmbedding.order, uiEmbedding.swatch?.toRD(), uiEmbedding.content.toRD(), "Untitled")
        is UIEmbedding.QuickAccess.PrivateNote.Outline -> RDUIEmbedding.QuickAccess.PrivateNote.Outline(uiEmbedding.entity.toRDItem(), uiEmbedding.parent.toRDEntity(), uiEmbedding.order, uiEmbedding.displayingTitle ?: "Untitled", uiEmbedding.swatch?.toRD(), uiEmbedding.isCompletable, uiEmbedding.rootNodes.map { it.toRD() }, uiEmbedding.viewSettings?.toRD(), uiEmbedding.progress?.toRD())
        is UIEmbedding.CollectionItem -> RDUIEmbedding.CollectionItem(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle!!, uiEmbedding.properties.map { it.toRD() }, uiEmbedding.order, uiEmbedding.collection, uiEmbedding.archived, uiEmbedding.state.toRD(), uiEmbedding.createdAt.toRD(), uiEmbedding.archivedAt?.toRD(), uiEmbedding.parent.toRDEntity(), uiEmbedding.collectionEntity.toRDUIItem(), uiEmbedding.collectionEntity.isCompletable)
        is UIEmbedding.InlineNote -> RDUIEmbedding.InlineNote(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle ?: "Untitled", uiEmbedding.parent.toRDEntity(), uiEmbedding.content.toRD(), uiEmbedding.order)
        is UIEmbedding.Panel -> {
            // Unlike the other branches, the panel's parent goes through toRD rather than
            // toRDEntity. configs reach the render side as a JSON string from
            // toSerializable().stringify(), not as a structured object.
            RDUIEmbedding.Panel(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle ?: "Untitled", uiEmbedding.order, uiEmbedding.parent.toRD(), uiEmbedding.configs.toSerializable().stringify(), uiEmbedding.minimized)
        }
        is UIEmbedding.Highlight -> {
            // Each comment attached to the highlight is converted in turn, keeping the list order.
            RDUIEmbedding.Highlight(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle ?: "Untitled", uiEmbedding.parent.toRDEntity(), uiEmbedding.order, uiEmbedding.comments.map { it.toRD() })
        }
        is UIEmbedding.OutlineNode.Node -> RDUIEmbedding.OutlineNode.Node(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle!!, uiEmbedding.parent.toRDEntity(), uiEmbedding.order, uiEmbedding.uiId.toRD(), uiEmbedding.parentNode, uiEmbedding.parentUINode?.toRD(), uiEmbedding.children?.map { it.toRDUIEmbedding() as RDUIEmbedding.OutlineNode }, uiEmbedding.body.toRD(), uiEmbedding.comment.toRD(), uiEmbedding.kpis.map { it.toRD() }, uiEmbedding.progress?.toRD(), uiEmbedding.isCompletable, uiEmbedding.completableState.toRD(), uiEmbedding.swatch?.toRD(), uiEmbedding.archived, uiEmbedding.linkedItems.map { it.toRD() })
        is UIEmbedding.OutlineNode.Mirror.Root -> RDUIEmbedding.OutlineNode.Mirror.Root(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle!!, uiEmbedding.parent.toRDEntity(), uiEmbedding.uiId.toRD(), uiEmbedding.order, uiEmbedding.parentNode, uiEmbedding.parentUINode?.toRD(), uiEmbedding.children?.map { it.toRDUIEmbedding() as RDUIEmbedding.OutlineNode.Mirror }, uiEmbedding.body.toRD(), uiEmbedding.comment.toRD(), uiEmbedding.kpis.map { it.toRD() }, uiEmbedding.progress?.toRD(), uiEmbedding.isCompletable, uiEmbedding.completableState.toRD(), uiEmbedding.swatch?.toRD(), uiEmbedding.archived, uiEmbedding.linkedItems.map { it.toRD() }, uiEmbedding.originalNode, uiEmbedding.mirrorPath.map { it.toRD() as RDUIOutlineNodeId.Mirror.Root })
        is UIEmbedding.OutlineNode.Mirror.Child -> RDUIEmbedding.OutlineNode.Mirror.Child(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle!!, uiEmbedding.parent.toRDEntity(), uiEmbedding.uiId.toRD(), uiEmbedding.order, uiEmbedding.parentNode, uiEmbedding.parentUINode?.toRD(), uiEmbedding.children?.map { it.toRDUIEmbedding() as RDUIEmbedding.OutlineNode.Mirror }, uiEmbedding.body.toRD(), uiEmbedding.comment.toRD(), uiEmbedding.kpis.map { it.toRD() }, uiEmbedding.progress?.toRD(), uiEmbedding.isCompletable, uiEmbedding.completableState.toRD(), uiEmbedding.swatch?.toRD(), uiEmbedding.archived, uiEmbedding.linkedItems.map { it.toRD() }, uiEmbedding.originalNode, uiEmbedding.mirrorPath.map { it.toRD() as RDUIOutlineNodeId.Mirror.Root })
        is UIEmbedding.SubtaskNode.Subtask.Regular -> RDUIEmbedding.SubtaskNode.Subtask.Regular(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle, uiEmbedding.parent.toRDEntity(), uiEmbedding.order, uiEmbedding.state.toRD(), uiEmbedding.dueDate?.toRD(), uiEmbedding.note.toRD(), uiEmbedding.comment.toRD(), uiEmbedding.repeatable, uiEmbedding.repeatingGoal, uiEmbedding.repeatingCompletionCount, uiEmbedding.archived, uiEmbedding.archivedAt?.toRD())
        is UIEmbedding.SubtaskNode.Subtask.Habit -> RDUIEmbedding.SubtaskNode.Subtask.Habit(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle, uiEmbedding.parent.toRDEntity(), uiEmbedding.order, uiEmbedding.state.toRD(), uiEmbedding.note.toRD(), uiEmbedding.comment.toRD(), uiEmbedding.repeatingCompletionCount, uiEmbedding.archived, uiEmbedding.archivedAt?.toRD(), uiEmbedding.subtitleContext?.toRD())
        is UIEmbedding.SubtaskNode.Section -> RDUIEmbedding.SubtaskNode.Section(uiEmbedding.entity.toRDItem(), uiEmbedding.displayingTitle, uiEmbedding.parent.toRDEntity(), uiEmbedding.order, uiEmbedding.children.map { it.toRDUIEmbedding() as RDUIEmbedding.SubtaskNode })
        is UIEmbedding.WhiteboardElement.Node -> RDUIEmbedding.WhiteboardElement.Node(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.autoHeight, uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked, uiEmbedding.content?.let {
                (uiEmbedding.entity as Embedding.WhiteboardElement).toWhiteboardElementData().toSerializable().stringify()
            },
            uiEmbedding.nodeBorderRadius,
        )
        is UIEmbedding.WhiteboardElement.Shape -> RDUIEmbedding.WhiteboardElement.Shape(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked, uiEmbedding.shapeType.intValue,
            when (uiEmbedding.fill) {
                is ShapeFill.Solid -> 0
                is ShapeFill.Gradient -> 1
                is ShapeFill.Image -> 2
                // The fill is spread over positional fields: the kind code is 0 for Solid, 1 for
                // Gradient, 2 for Image and null for no fill. The first color is Solid's color or
                // Gradient's start color; end color, gradient type and angle are set only for
                // Gradient, and mediaId only for Image. For example, a Gradient fill yields code
                // 1, both colors, its type and angle, and a null mediaId.
                null -> null
            },
            when (val f = uiEmbedding.fill) {
                is ShapeFill.Solid -> f.color.toRD()
                is ShapeFill.Gradient -> f.startColor.toRD()
                else -> null
            },
            when (val f = uiEmbedding.fill) {
                is ShapeFill.Gradient -> f.endColor.toRD()
                else -> null
            },
            when (val f = uiEmbedding.fill) {
                is ShapeFill.Gradient -> f.gradientType.intValue
                else -> null
            },
            when (val f = uiEmbedding.fill) {
                is ShapeFill.Gradient -> f.angle
                else -> null
            },
            when (val f = uiEmbedding.fill) {
                is ShapeFill.Image -> f.mediaId
                else -> null
            },
            uiEmbedding.fillMediaFile?.toRDUIJIFile(),
            uiEmbedding.stroke?.toSerializable()?.stringify(),
            uiEmbedding.text,
            uiEmbedding.textFontFamily?.intValue,
            uiEmbedding.textFontSize,
            uiEmbedding.textColor?.toRD(),
            uiEmbedding.shapeBorderRadius,
        )
        is UIEmbedding.WhiteboardElement.FreeText -> RDUIEmbedding.WhiteboardElement.FreeText(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked,
            uiEmbedding.freeTextContent?.toRD(),
            uiEmbedding.textFontFamily?.intValue,
            uiEmbedding.textFontSize,
            uiEmbedding.textColor?.toRD(),
            uiEmbedding.textAlign?.intValue,
            uiEmbedding.textBackgroundColor?.toRD(),
            uiEmbedding.textBackgroundPadding,
            uiEmbedding.textBackgroundBorderRadius,
        )
        is UIEmbedding.WhiteboardElement.StickerRef -> RDUIEmbedding.WhiteboardElement.StickerRef(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked, uiEmbedding.stickerId,
            uiEmbedding.stickerResource?.toRD(),
        )
        is UIEmbedding.WhiteboardElement.Line -> RDUIEmbedding.WhiteboardElement.Line(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked,
            LineSegmentSerializable.serializer().forList.stringify(uiEmbedding.segments.map { it.toSerializable() }),
            uiEmbedding.startArrow, uiEmbedding.endArrow,
            uiEmbedding.lineStroke?.toSerializable()?.stringify(),
            uiEmbedding.penConfig?.toSerializable()?.stringify(),
        )
        is UIEmbedding.WhiteboardElement.Connector -> RDUIEmbedding.WhiteboardElement.Connector(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked,
            // Serialize sealed class endpoints as JSON strings
            when (val ep = uiEmbedding.from) {
                is ConnectorEndpoint.Point -> "{\"x\":${ep.x},\"y\":${ep.y}}"
                is ConnectorEndpoint.Element -> buildString {
                    // Element endpoints are written by hand as a JSON object: the elementId in
                    // quotes and the anchor as its integer code. For example, elementId e1 with
                    // anchor code 2 and no node gives {"elementId":"e1","anchor":2}.
                    append("{\"elementId\":\"${ep.elementId}\",\"anchor\":${ep.anchor.intValue}")
                    // nodeId is appended only when set, so a missing node leaves the key out
                    // entirely instead of writing null.
                    ep.nodeId?.let { append(",\"nodeId\":\"$it\"") }
                    // Closes the object; the optional nodeId must be appended before this brace
                    // for the output to stay valid JSON.
                    append("}")
                }
            },
            when (val ep = uiEmbedding.to) {
                is ConnectorEndpoint.Point -> "{\"x\":${ep.x},\"y\":${ep.y}}"
                is ConnectorEndpoint.Element -> buildString {
                    // The destination endpoint uses the same hand-built format as the source
                    // endpoint; a change to one format must be made to both so readers can parse
                    // either end the same way.
                    append("{\"elementId\":\"${ep.elementId}\",\"anchor\":${ep.anchor.intValue}")
                    // As for the source endpoint, the nodeId key appears only when a node is set.
                    ep.nodeId?.let { append(",\"nodeId\":\"$it\"") }
                    // Closes the destination endpoint object after its optional field.
                    append("}")
                }
            },
            uiEmbedding.style.intValue,
            uiEmbedding.fromArrow, uiEmbedding.toArrow,
            uiEmbedding.label,
            uiEmbedding.connectorStroke?.toSerializable()?.stringify(),
            uiEmbedding.fromControlOffsetX, uiEmbedding.fromControlOffsetY,
            uiEmbedding.toControlOffsetX, uiEmbedding.toControlOffsetY,
        )
        is UIEmbedding.WhiteboardElement.Frame -> RDUIEmbedding.WhiteboardElement.Frame(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked,
            uiEmbedding.frameLabel,
            uiEmbedding.frameColor?.toRD(),
            uiEmbedding.frameBorderRadius,
        )
        is UIEmbedding.WhiteboardElement.Image -> RDUIEmbedding.WhiteboardElement.Image(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked,
            uiEmbedding.mediaId,
            uiEmbedding.aspectRatio,
            uiEmbedding.imageFit,
            uiEmbedding.svgTintColor?.toRD(),
            uiEmbedding.mediaFile?.toRDUIJIFile(),
            uiEmbedding.imageBorderRadius,
        )
        is UIEmbedding.WhiteboardElement.Group -> RDUIEmbedding.WhiteboardElement.Group(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked,
        )
        is UIEmbedding.WhiteboardElement.Bookmark -> RDUIEmbedding.WhiteboardElement.Bookmark(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked,
            uiEmbedding.label,
        )
        is UIEmbedding.WhiteboardElement.Link -> RDUIEmbedding.WhiteboardElement.Link(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked,
            uiEmbedding.label,
            uiEmbedding.target.targetId,
            uiEmbedding.target.getIntValue(),
            (uiEmbedding.target as? LinkTarget.Position)?.x,
            (uiEmbedding.target as? LinkTarget.Position)?.y,
            (uiEmbedding.target as? LinkTarget.Position)?.zoom,
            uiEmbedding.fillColor?.toRD(),
            uiEmbedding.linkSize.intValue,
        )
        is UIEmbedding.WhiteboardElement.Mindmap -> RDUIEmbedding.WhiteboardElement.Mindmap(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.x, uiEmbedding.y, uiEmbedding.width, uiEmbedding.height,
            uiEmbedding.rotation, uiEmbedding.zIndex,
            uiEmbedding.groupId, uiEmbedding.locked,
            uiEmbedding.swatch?.toRD(),
            uiEmbedding.layoutMode.intValue,
        )
        is UIEmbedding.MindmapNode -> RDUIEmbedding.MindmapNode(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "Untitled",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.swatch?.toRD(),
            uiEmbedding.parentNode,
            uiEmbedding.body.toRD(),
            uiEmbedding.children?.mapNotNull { it.toRDUIEmbedding() as? RDUIEmbedding.MindmapNode },
        )
        is UIEmbedding.TimerSession -> RDUIEmbedding.TimerSession(
            uiEmbedding.entity.toRDItem(),
            uiEmbedding.displayingTitle ?: "",
            uiEmbedding.order,
            uiEmbedding.parent.toRDEntity(),
            uiEmbedding.startedTime.toRD(),
            uiEmbedding.totalTime.toRD(),
            uiEmbedding.deviceId,
        )
    }
}

/**
 * Both folder kinds send the same fields in the same order. displayingTitle uses !!, so a folder
 * with no title throws NullPointerException; parent stays null for a top-level folder.
 */
fun UIFolder.toRDUIFolder(): RDUIFolder = when (this) {
    is UIFolder.File -> RDUIFolder.File(
        entity.toRDItem(),
        displayingTitle!!,
        organizers.map { it.toRDUIItemValid() },
        path.toRD(),
        parent?.toRD()
    )
    is UIFolder.Note -> RDUIFolder.Note(
        entity.toRDItem(),
        displayingTitle!!,
        organizers.map { it.toRDUIItemValid() },
        path.toRD(),
        parent?.toRD()
    )
}

/**
 * The creation date comes from the entity's metadata. Text items fall back to an empty title and
 * carry their text, while File items pass displayingTitle as is and carry their converted files.
 */
fun UIInboxItem.toRDUIInboxItem(): RDUIInboxItem = when (this) {
    is UIInboxItem.Text -> RDUIInboxItem.Text(
        entity.toRDItem(),
        displayingTitle ?: "",
        entity.metaData.dateCreated.toRD(),
        note?.toRD(),
        date?.toRD(),
        timeOfDay?.toRD(),
        archived,
        text,
        organizers.map { it.toRDUIItemValid() }
    )
    is UIInboxItem.File -> RDUIInboxItem.File(
        entity.toRDItem(),
        displayingTitle,
        entity.metaData.dateCreated.toRD(),
        note?.toRD(),
        date?.toRD(),
        timeOfDay?.toRD(),
        archived,
        files.map { it.toRDUIJIFile() },
        organizers.map { it.toRDUIItemValid() }
    )
}

/**
 * A trash item carries only its entity and a title, with an empty string when the title is null.
 */
fun UITrashItem.toRDUITrashItem(): RDUITrashItem = RDUITrashItem(
    entity.toRDItem(),
    displayingTitle ?: ""
)

/**
 * Same shape as the trash conversion: the entity plus a title that becomes an empty string when
 * null.
 */
fun UIIntegration.toRDUIIntegration(): RDUIIntegration = RDUIIntegration(
    entity.toRDItem(),
    displayingTitle ?: ""
)

/**
 * Unlike trash and integration items, a missing title here becomes the text "No title" instead of
 * an empty string.
 */
fun UITaskInfo.toRDUITaskInfo(): RDUITaskInfo = RDUITaskInfo(
    entity.toRDItem(),
    displayingTitle ?: "No title"
)

/**
 * onTimelineInfo is converted without a safe call, so an entry needs timeline info; the date shown
 * is the entity's creation date. body stays null when the entry has none, while medias and
 * attachments are always converted lists.
 */
fun UITimelineRecord.Entry.toRDUITimelineRecordEntry(): RDUITimelineRecord.Entry = RDUITimelineRecord.Entry(
    entity.toRDItem(),
    displayingTitle,
    swatch?.toRD(),
    onTimelineInfo.toRD(),
    visibility.toRD(),
    entity.metaData.dateCreated.toRD(),
    displayText,
    topMedias.map { it.toRDUIJIFile() },
    displayingMedias.map { it.toRDUIJIFile() },
    // rich text is shown only for entries with a non-blank title
    entity.title.isNotBlank(),
    body?.map { it.toRD() },
    attachments.map { it.toRD() }
)

/**
 * The when must cover every UITimelineRecord subtype. A valid timeline item nests its converted
 * item through toRDUITimelineItem, which throws IllegalArgumentException for kinds it does not
 * handle; an invalid one carries only item.toRD().
 */
fun UITimelineRecord.toRDUITimelineRecord(): RDUITimelineRecord = when (this) {
    is UITimelineRecord.Entry -> toRDUITimelineRecordEntry()
    is UITimelineRecord.TimelineItem.Valid -> RDUITimelineRecord.TimelineItem.Valid(
        entity.toRDItem(),
        displayingTitle,
        swatch?.toRD(),
        onTimelineInfo.toRD(),
        visibility.toRD(),
        timelineItem.toRDUITimelineItem()
    )
    is UITimelineRecord.TimelineItem.Invalid -> RDUITimelineRecord.TimelineItem.Invalid(
        entity.toRDItem(),
        displayingTitle,
        swatch?.toRD(),
        onTimelineInfo.toRD(),
        visibility.toRD(),
        item.toRD()
    )
}

/**
 * order and swatch are taken from the habit, not the record, and habit.swatch is converted without
 * a null check. Success comes from the record's entity, and todayProgress stays null when absent.
 */
fun UIHabitRecord.toRDUIHabitRecord(): RDUIHabitRecord = RDUIHabitRecord(
    entity.toRDItem(),
    displayingTitle,
    onTimelineInfo?.toRD(),
    date.toRD(),
    daysFromStart,
    habit.toRDUIItem(),
    habit.order,
    entity.isSuccess,
    habit.swatch.toRD(),
    completions,
    completionsGoal,
    todayStreaks,
    todayProgress?.toRD()
)

/**
 * Title, favorite flag and address are read from the entity, while areas, parents, archived and
 * the coordinates come from the UI object; attachments and quickAccesses stay null when absent.
 */
fun UIPlace.toRDUIPlace(): RDUIPlace = RDUIPlace(
    entity.toRDItem(),
    entity.title,
    entity.favorite,
    areas.map { it.toRD() },
    parents.map { it.toRD() },
    swatch?.toRD(),
    latLgn.toRD(),
    entity.address,
    archived,
    attachments?.map { it.toRD() },
    autoAddExclusions.map { it.toRD() },
    viewConfigs.toRD(),
    quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() }
)

/**
 * swatch is converted without a safe call, so a day block needs a swatch; each default time range
 * is converted in order.
 */
fun UIDayBlockInfo.toRDUITimeBlockInfo(): RDUIDayBlockInfo = RDUIDayBlockInfo(
    entity.toRDItem(),
    entity.title,
    swatch.toRD(),
    order,
    organizers.map { it.toRD() },
    isDefault,
    defaultTimeRanges.map { it.toRD() },
    archived
)

/**
 * Each block is converted with toRDUIDayBlockBlock; swatch may be null, while priority is always
 * converted and emoji passes through as is.
 */
fun UIDayThemeInfo.toRDUIDayThemeInfo(): RDUIDayThemeInfo =
    RDUIDayThemeInfo(
        entity.toRDItem(),
        entity.title,
        order,
        blocks.map { it.toRDUIDayBlockBlock() },
        isWorkDay,
        isDefault,
        priority.toRD(),
        swatch?.toRD(),
        emoji,
        archived
    )

/**
 * UITimelineItem is not sealed, so a subtype without a case here throws IllegalArgumentException.
 * UIGoal.Repeatable throws IllegalArgumentException too; only UIGoal.Single converts.
 */
fun UITimelineItem.toRDUITimelineItem(): RDUIEntity =
    when (this) {
        is UINote -> toRDUINote()
        is UIScheduledItem -> toRDUIScheduledItem()
        is UITrackingRecord -> toRDUITrackingRecord()
        is UITask -> toRDUITask()
        is UIHabitRecord -> toRDUIHabitRecord()
        is UITimelineRecord -> toRDUITimelineRecord()
        is UISnapshot -> toRDUISnapshot()
        is UIGoal.Repeatable -> throw IllegalArgumentException()
        is UIGoal.Single -> toRDUIGoal()
        else -> throw IllegalArgumentException("toRDUITimelineItem: $this")
    }

// Dispatches on the entity's model and converts with the matching converter
fun UIEntity<*>.toRD(): RDUIEntity =
    when (this.entity.model()) {
        // Each branch casts the receiver to the UI type paired with its model, so a UI object
        // whose entity model does not match its own type throws ClassCastException here.
        NoteModel -> (this as UINote).toRDUINote()
        // Embeddings go to toRDUIEmbedding, whose when has a branch for every embedding subtype.
        EmbeddingModel -> (this as UIEmbedding).toRDUIEmbedding()
        JIFileModel -> (this as UIJIFile).toRDUIJIFile()
        TodoModel -> (this as UITodo).toRDUITodo()
        HabitModel -> (this as UIHabit).toRDUIHabit()
        HabitRecordModel -> (this as UIHabitRecord).toRDUIHabitRecord()
        TodoSectionModel -> (this as UITodoSection).toRDUITodoSection()
        CommentModel -> (this as UIComment).toRDUIComment()
        FeelModel -> (this as UIFeel).toRDUIFeel()
        ReminderModel -> (this as UIReminder).toRDUIReminder()
        TemplateModel -> (this as UITemplate).toRDUITemplate()
        TimelineRecordModel -> (this as UITimelineRecord).toRDUITimelineRecord()
        // Projects are converted by toRDUIProgress, which returns an RDUIProject.
        ProjectModel -> (this as UIProject).toRDUIProgress()
        ActivityModel -> (this as UIActivity).toRDUIActivity()
        PersonModel -> (this as UIPerson).toRDUIPerson()
        AreaModel -> (this as UIArea).toRDUIArea()
        LabelModel -> (this as UILabel).toRDUILabel()
        PlaceModel -> (this as UIPlace).toRDUIPlace()
        TaskInfoModel -> (this as UITaskInfo).toRDUITaskInfo()
        TaskInstanceModel -> (this as UITaskInstance).toRDUITaskInstance()
        AssetModel -> (this as UIAsset).toRDUIAsset()
        // Video entities have no render form through this dispatcher; the exception carries no
        // message.
        VideoModel -> throw IllegalArgumentException()
        AidingModel -> (this as UIAiding).toRDUIAiding()
        TrackerModel -> (this as UITracker).toRDUITracker()
        TrackingRecordModel -> (this as UITrackingRecord).toRDUITrackingRecord()
        // Schedulers go to toRDUIDateScheduler, which also casts each converted itemInfo to the
        // kind's info type.
        SchedulerModel -> (this as UIScheduler).toRDUIDateScheduler()
        DayItemModel -> (this as UIDayItem).toRDUIDayItem()
        // Scheduled items use the general converter, so a new scheduled-item subtype must be added
        // there before it can pass through here.
        ScheduledItemModel -> (this as UIScheduledItem).toRDUIScheduledItem()
        TaskModel -> (this as UITask).toRDUITask()
        DayThemeInfoModel -> (this as UIDayThemeInfo).toRDUIDayThemeInfo()
        // Day block infos are converted by toRDUITimeBlockInfo into an RDUIDayBlockInfo.
        DayBlockInfoModel -> (this as UIDayBlockInfo).toRDUITimeBlockInfo()
        StickerModel -> (this as UISticker).toRDUISticker()
        LocalNotificationModel -> (this as UILocalNotification).toRDUILocalNotification()
        EntityIndexModel -> (this as UIEntityIndex).toRDUIEntityIndex()
        // Unlike toRDUITimelineItem, no Repeatable check happens here; every goal goes straight to
        // toRDUIGoal.
        GoalModel -> (this as UIGoal).toRDUIGoal()
        SnapshotModel -> (this as UISnapshot).toRDUISnapshot()
        RelationshipModel -> (this as UIRelationship).toRDUIRelationship()
        // Folders, inbox items, trash items and integrations use converters that substitute a
        // fallback for a missing title or throw on one, as noted at each converter.
        FolderModel -> (this as UIFolder).toRDUIFolder()
        InboxItemModel -> (this as UIInboxItem).toRDUIInboxItem()
        TrashItemModel -> (this as UITrashItem).toRDUITrashItem()
        IntegrationModel -> (this as UIIntegration).toRDUIIntegration()
        // Models of the older versions (sharing the sealed EntityModel) have no UI converter here.
        else -> throw IllegalArgumentException("toRD: no render data for ${this.entity.model()}")
    }

/**
 * The thumbnail is read twice: once converted whole as an asset and once for its local file, and
 * both are null when there is no thumbnail. isPhoto and isVideo are both derived from fileType at
 * conversion time.
 */
fun UIJIFile.toRDUIJIFile(): RDUIJIFile =
    RDUIJIFile(
        entity.toRDItem(),
        entity.title,
        data?.toRD(),
        thumbnail?.toRDUIAsset(),
        thumbnail?.localFile?.toRD(),
        entity.swatch?.toRD(),
        entity.order,
        organizers.map { it.toRD() },
        this.assetMetadata?.toRD(),
        this.fileType.isPhoto(),
        this.fileType.isVideo(),
        archived,
        dateCreated.toRD(),
        fileManagerInfo?.toRD()
    )

fun UITodo.toRDUITodo(): RDUITodo =
    RDUITodo(
        entity.toRDItem(),
        entity.title,
        entity.todoReminders.map { it.toRD() },
        entity.timeOfDayFrom?.toRD(),
        entity.timeOfDayTo?.toRD(),
        entity.isOneTimeTodo,
        entity.isToWrite
    )

// Render-data conversions for UI notes, templates, reminders, feels, todo sections and comments.

fun UINote.toRDUINote(): RDUINote = when (val note = this) {
    is UINote.Text -> {
        // hideFromMain is true only for Visibility.HiddenFromMain, and every other visibility
        // counts as shown. This mapping repeats in each note branch and must stay in step.
        RDUINote.Text(
            entity = note.entity.toRDItem(),
            displayingTitle = note.entity.title,
            body = note.body.map { it.toRD() },
            displayText = note.displayText,
            dateCreated = note.entity.metaData.dateCreated.toRD(),
            topMedias = note.topMedias.map { it.toRDUIJIFile() },
            onTimelineInfo = note.onTimelineInfo.toRD(),
            swatch = note.entity.swatch?.toRD(),
            pinned = note.entity.pinned,
            hideFromMain = note.entity.visibility == Visibility.HiddenFromMain,
            archived = note.entity.archived,
            attachments = note.attachments.map { it.toRD() },
            organizers = note.organizers.map { it.toRD() },
        )
    }
    is UINote.Collection -> {
        // properties and viewConfig are sent as JSON strings produced by
        // toSerializable().stringify(), and titleWidth stays null when unset.
        RDUINote.Collection(
            entity = note.entity.toRDItem(),
            displayingTitle = note.entity.title,
            dateCreated = note.entity.metaData.dateCreated.toRD(),
            topMedias = note.topMedias.map { it.toRDUIJIFile() },
            onTimelineInfo = note.onTimelineInfo.toRD(),
            swatch = note.entity.swatch?.toRD(),
            pinned = note.entity.pinned,
            hideFromMain = note.entity.visibility == Visibility.HiddenFromMain,
            archived = note.entity.archived,
            properties = note.properties.map { it.toSerializable().stringify() },
            isCompletable = note.isCompletable,
            viewConfig = note.viewConfig.toSerializable().stringify(),
            activeItems = note.activeItems.map { it.toRD() },
            titleWidth = note.titleWidth?.toRD(),
            organizers = note.organizers.map { it.toRD() },
        )

    }
    is UINote.Outline -> {
        // progress and viewSettings are null when the outline has no progress or view settings.
        RDUINote.Outline(
            entity = note.entity.toRDItem(),
            displayingTitle = note.entity.title,
            dateCreated = note.entity.metaData.dateCreated.toRD(),
            topMedias = note.topMedias.map { it.toRDUIJIFile() },
            onTimelineInfo = note.onTimelineInfo.toRD(),
            swatch = note.entity.swatch?.toRD(),
            pinned = note.entity.pinned,
            hideFromMain = note.entity.visibility == Visibility.HiddenFromMain,
            archived = note.entity.archived,
            isCompletable = note.isCompletable,
            rootNodes = note.rootNodes.map { it.toRD() },
            progress = note.progress?.toRD(),
            organizers = note.organizers.map { it.toRD() },
            viewSettings = note.viewSettings?.toRD()
        )
    }
    is UINote.Whiteboard -> {
        // topMedias is always empty for whiteboards. Canvas width and height come from viewConfig,
        // the background is sent as a JSON string, and elementCount passes through as the UI
        // object holds it.
        RDUINote.Whiteboard(
            entity = note.entity.toRDItem(),
            displayingTitle = note.entity.title,
            dateCreated = note.entity.metaData.dateCreated.toRD(),
            topMedias = emptyList(),
            onTimelineInfo = note.onTimelineInfo.toRD(),
            swatch = note.entity.swatch?.toRD(),
            pinned = note.entity.pinned,
            hideFromMain = note.entity.visibility == Visibility.HiddenFromMain,
            archived = note.entity.archived,
            organizers = note.organizers.map { it.toRD() },
            canvasWidth = note.viewConfig.canvasWidth,
            canvasHeight = note.viewConfig.canvasHeight,
            background = note.viewConfig.background.toSerializable().stringify(),
            elementCount = note.elementCount
        )
    }
}

/**
 * Entry and Whiteboard templates fill different fields, and the rest stay null. For example, an
 * Entry template gets entryTitle and the three entry body forms, with elementsJson null and
 * elementCount 0; a Whiteboard with 3 elements gets a JSON array of 3 elements and elementCount 3,
 * with every entry field null.
 */
fun UITemplate.toRDUITemplate(): RDUITemplate {
    // A local copy of the entity lets the is and as? checks below smart-cast it to Template.Entry
    // or Template.Whiteboard.
    val entity = this.entity

    // entryBody is converted from the UI object's own body but only when the entity is an Entry,
    // while the JSON strings and display text come from the entity's body. entriesCount is widened
    // to Long.
    return RDUITemplate(
        entity = this.entity.toRDItem(),
        type = this.entity.type.intValue,

        entriesCount = this.entriesCount.toLong(),
        organizers = this.organizers.map { it.toRD() },

        title = this.entity.title,
        displayingTitle = this.entity.title,
        entryTitle = (entity as? Template.Entry)?.entryTitle,
        entryBody = this.entryBody.takeIf { entity is Template.Entry }?.map { it.toRD() },
        entryBodyCoreJsonString = (entity as? Template.Entry)?.entryBody?.map { it.toSerializable().stringify() },
        entryBodyDisplayText = (entity as? Template.Entry)?.entryBody?.toMultilineDisplayText(),

        elementsJson = (entity as? Template.Whiteboard)?.let { JSON.stringify(ListSerializer(WhiteboardTemplateElementSerializable.serializer()), it.elements.map { element -> element.toSerializable() }) },
        elementCount = (entity as? Template.Whiteboard)?.elements?.size ?: 0
    )
}

/**
 * itemToOpen picks the item to show for the target. A collection item resolves to its parent
 * collection as a note, a habit record resolves to its habit, and anything else resolves to the
 * embedded entity itself. It is null when the reminder has no ofEntity.
 */
fun UIReminder.toRDUIReminder(): RDUIReminder {
    // ofEntity is converted through the general UIEntity dispatcher, so an unsupported kind throws
    // IllegalArgumentException here; reminderTime comes from the entity and each organizer is
    // converted.
    return RDUIReminder(
        entity = this.entity.toRDItem(),
        ofEntity = this.ofEntity?.toRD(),
        itemToOpen = when (val ofEntity = this.ofEntity) {
            is UIEmbedding.CollectionItem -> ofEntity.entity.collection.toItem(NoteModel).toRD()
            is UIHabitRecord -> ofEntity.habit.toItem().toRD()
            else -> this.ofEntity?.entity?.toItem()?.toRD()
        },
        reminderTime = this.entity.reminderTime.toRD(),
        organizers = this.organizers.map { it.toRD() }
    )
}

/**
 * displayingTitle and title both carry the entity's own title.
 */
fun UIFeel.toRDUIFeel(): RDUIFeel {
    // No field of UIFeel other than its entity's title reaches the render object.
    return RDUIFeel(
        entity = this.entity.toRDItem(),
        displayingTitle = this.entity.title,
        title = this.entity.title,
    )
}

fun UITodoSection.toRDUITodoSection(): RDUITodoSection {
    return RDUITodoSection(
        entity = this.entity.toRDItem(),
        displayingTitle = this.todo.title,
        todo = this.todo.toRDItem(),
        organizers = this.organizers.map { it.toRD() }
    )
}

/**
 * A comment gets no displayingTitle argument; its timestamp is the entity's creation date, and
 * moodAndFeels stays null when absent.
 */
fun UIComment.toRDUIComment(): RDUIComment {
    // timelineEntry passes through unchanged from the UI object, and text comes from the entity.
    return RDUIComment(
        entity = this.entity.toRDItem(),
        text = this.entity.text,
        timelineEntry = this.timelineEntry,
        dateTime = this.entity.metaData.dateCreated.toRD(),
        moodAndFeels = this.moodAndFeels?.toRD(),
    )
}

/**
 * Arguments are positional, so their order must match RDUIHabit's constructor. swatch uses !!, so
 * a habit without a swatch throws NullPointerException, and percentage is sent as its base100Int
 * or null.
 */
fun UIHabit.toRDUIHabit(): RDUIHabit {
    // The flag after the KPI list is true when any KPI-kind entry on the entity has a numeric
    // target. For example, KPIs of a linked item, a KPI without a target and a KPI with a numeric
    // target give true; only linked-item KPIs give false. subtaskDisplayMode is sent as its
    // integer code.
    return RDUIHabit(
            entity.toRDItem(),
            entity.title,
            successSectionsCount,
            percentage?.base100Int,
            continuousSuccessCount,
            swatch!!.toRD(),
            entity.isFinished(),
            entity.isPausedToday(),
            pauseRange?.toRD(),
            organizers.map { it.toRD() },
            autoAddExclusions.map { it.toRD() },
            state.toRD(),
            order,
            archived,
            attachments?.map { it.toRD() },
            viewConfigs.toRD(),
            quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() },
            description,
            defaultTimeOfDay?.toRD(),
            finalizedAt?.toRD(),
            subtasks?.map { it.toRDUIEmbedding() as RDUIEmbedding.SubtaskNode },
            nextSubtask?.toRD(),
            dueDate?.toRD(),
            progress?.toRD(),
            null,
            startingDate?.toRD(),
            // KPIs that link back to this habit itself are left out
            kpis
                    .filterNot {
                        (it.info is UICompletableItemKPIInfo.LinkedItem) && (it.info as UICompletableItemKPIInfo.LinkedItem).item.id == entity.id
                    }
                    .map { it.toRD() },
            entity.kpis.filterIsInstance<CompletableItemKPIInfo.KPI>().any { it.kpi.hasNumericTarget },
            entity.dayCompletionsGoal.toRD(),
            entity.endCondition.toRD(),
            entity.linkedCollections,
            linkedCollectionsDetail?.map { it.toRD() },
            entity.subtaskDisplayMode.getIntValue()
    )
}

/**
 * Global labels send their parents under the render name tags. In both kinds, attachments and
 * quickAccesses stay null when absent rather than becoming empty.
 */
fun UILabel.toRDUILabel(): RDUILabel {
    // The when must cover both label kinds. Global carries areas and tags, while Private
    // carries a single parent, companions and an order.
    return when (this) {
        is UILabel.Global -> RDUILabel.Global(entity = entity.toRDItem(),
                displayingTitle = entity.title,
                areas = areas.map { it.toRD() },
                tags = parents.map { it.toRD() },
                autoAddExclusions = autoAddExclusions.map { it.toRD() },
                swatch = swatch?.toRD(),
                archived = archived,
                attachments = attachments?.map { it.toRD() },
                viewConfigs = viewConfigs.toRD(),
                quickAccesses = quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() })
        is UILabel.Private -> RDUILabel.Private(entity = entity.toRDItem(),
                displayingTitle = entity.title,
                swatch = swatch?.toRD(),
                archived = archived,
                attachments = attachments?.map { it.toRD() },
                viewConfigs = viewConfigs.toRD(),
                quickAccesses = quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() },
                parent = parent.toRD(),
                companions = companions.map { it.toRD() },
                autoAddExclusions = autoAddExclusions.map { it.toRD() },
                order = order)
    }
}

/**
 * An area carries its title from the entity and everything else from the UI object; attachments
 * and quickAccesses stay null when absent.
 */
fun UIArea.toRDUIArea(): RDUIArea {
    // order and autoAddExclusions are always sent, while swatch may be null.
    return RDUIArea(entity = entity.toRDItem(),
            displayingTitle = entity.title,
            archived = archived,
            attachments = attachments?.map { it.toRD() },
            viewConfigs = viewConfigs.toRD(),
            quickAccesses = quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() },
            swatch = swatch?.toRD(),
            order = order,
            autoAddExclusions = autoAddExclusions.map { it.toRD() })
}

/**
 * Positional arguments: the entity swatch is converted twice and fills two slots in a row. Because
 * the day count falls back to DateTimeDate() when dateEnded is null, an open project converts to a
 * larger count on each later day; with an end date the count is fixed.
 */
fun UIProject.toRDUIProgress() =
    RDUIProject(
        entity.toRDItem(),
        entity.title,
        parents.map { it.toRD() },
        areas.map { it.toRD() },
        descriptors.map { it.toRD() },
        autoAddExclusions.map { it.toRD() },
        photo?.toRDUIJIFile(),
        entity.description,
        entity.archived,
        entity.swatch?.toRD(),
        entity.swatch?.toRD(),
        attachments?.map { it.toRD() },
        viewConfigs.toRD(),
        order,
        quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() },
        // A project without an end date is counted up to today
        entity.dateStarted.daysCountToAbs(entity.dateEnded ?: DateTimeDate()),
        entity.dateStarted.toRD(),
        entity.dateEnded?.toRD(),
        kpis.map { it.toRD() }
    )

/**
 * Same positional layout idea as projects, with the swatch again sent twice. The description here
 * comes from the UI object, whereas the project converter reads it from the entity.
 */
fun UIActivity.toRDUIActivity() =
    RDUIActivity(
        entity.toRDItem(),
        entity.title,
        photo?.toRDUIJIFile(),
        areas.map { it.toRD() },
        parents.map { it.toRD() },
        descriptors.map { it.toRD() },
        autoAddExclusions.map { it.toRD() },
        description,
        entity.archived,
        entity.swatch?.toRD(),
        entity.swatch?.toRD(),
        attachments?.map { it.toRD() },
        viewConfigs.toRD(),
        order,
        quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() }

    )

/**
 * Each email is converted in order; the favorite flag and description come from the entity, and
 * the photo is converted as a full file when present.
 */
fun UIPerson.toRDUIPerson() =
    RDUIPerson(
        entity.toRDItem(),
        entity.title,
        areas.map { it.toRD() },
        tags.map { it.toRD() },
        autoAddExclusions.map { it.toRD() },
        swatch?.toRD(),
        photo?.toRDUIJIFile(),
        entity.description,
        emails.map { it.toRD() },
        archived,
        entity.favorite,
        attachments?.map { it.toRD() },
        viewConfigs.toRD(),
        quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() }

    )

/**
 * Checks run top to bottom and the first matching type wins. The result type is RDUIOrganizer, so
 * every converter listed here must return a subtype of it.
 */
fun UIOrganizer<*>.toRDUIOrganizer(): RDUIOrganizer = when (this) {
    is UIProject -> this.toRDUIProgress()
    is UIActivity -> this.toRDUIActivity()
    is UIPerson -> this.toRDUIPerson()
    is UIArea -> this.toRDUIArea()
    is UILabel -> this.toRDUILabel()
    is UIPlace -> this.toRDUIPlace()
    is UITask -> this.toRDUITask()
    is UIGoal -> this.toRDUIGoal()
    is UITracker -> this.toRDUITracker()
    is UIHabit -> this.toRDUIHabit()
    else -> {
        // The message includes the receiver's string form, so the failing organizer shows up in
        // the exception text.
        throw IllegalArgumentException("UIOrganizer.toRDUIOrganizer not supported for $this")
    }
}

/**
 * Only the entity and its title are carried over; no other field of UITaskInstance is converted.
 */
fun UITaskInstance.toRDUITaskInstance(): RDUITaskInstance =
    RDUITaskInstance(
        entity.toRDItem(), entity.title
    )
