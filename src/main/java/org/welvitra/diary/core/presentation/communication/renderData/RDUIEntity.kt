/*
 * Turns UI-layer wrappers into render data rooted at the sealed class RDUIEntity, which pairs an
 * RDItem with a display title. UIEntity.toRD reads the entity's model, casts to the matching UI
 * class and calls its per-type converter; sealed UI hierarchies then branch with when on the
 * concrete subtype. Nested values go through toRD, toRDItem or toRDUIJIFile, and lists are mapped
 * element by element. Unsupported kinds throw IllegalArgumentException, and narrowing helpers cast
 * the general result with "as". Null titles become fixed texts such as "Untitled", "No title" or
 * an empty string, depending on the converter.
 */
package org.welvitra.diary.core.presentation.communication.renderData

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
import entity.support.ui.UITimeOfDay
import entity.support.ui.UIRelationship
import entity.support.ui.UISnapshot
import entity.support.ui.UIEmbedding
import serializable.toSerializable
import entity.support.ui.UIDayBlockInfo
import entity.support.ui.UIDayThemeInfo
import entity.support.ui.UIFolder
import entity.support.ui.UIGoal
import entity.support.ui.UIHabitRecord
import entity.support.ui.UINote
import entity.support.ui.UIPlace
import entity.support.ui.UITaskInfo
import entity.support.ui.UITimelineItem
import entity.support.ui.UITimelineRecord
import entity.support.ui.displayingMedias
import entity.support.isPhoto
import entity.support.isVideo
import entity.support.ui.UIActivity
import entity.support.ui.UIArea
import entity.support.ui.UIComment
import entity.support.ui.UIEntity
import entity.support.ui.UIEntityIndex
import entity.support.ui.UIFeel
import entity.support.ui.UIHabit
import entity.support.ui.UIJIFile
import entity.support.ui.UILabel
import entity.support.ui.UILocalNotification
import entity.support.ui.UIPerson
import entity.support.ui.UIProject
import entity.support.ui.UIReminder
import entity.support.ui.UISticker
import entity.support.ui.UITaskInstance
import entity.support.ui.UITemplate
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
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.extensionFunction.model
import entity.support.titleOrNotFound
import entity.support.toItem
import entity.Template
import entity.toItem
import entity.type
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.core.extensionFunction.toMultilineDisplayText
import entity.support.ui.UIOrganizer
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Base of the render data of every entity: the entity and the title shown for it.
 */
sealed class RDUIEntity(
    open val entity: RDItem,
    open val displayingTitle: String
)

/**
 * Only the converted entity item is passed; no title or other field of the UI aiding is read here,
 * so RDUIAiding gets nothing else from this call.
 */
fun UIAiding.toRDUIAiding() = RDUIAiding(entity.toRDItem())


/**
 * Builds the asset render positionally, so the arguments must follow RDUIAsset's parameter order:
 * item, title, local file, ratio, container, then the device, thumbnail, metadata and download
 * flags. The title comes from the stored entity, not from a display title.
 */
fun UIAsset.toRDUIAsset(): RDUIAsset {
    return RDUIAsset(entity.toRDItem(),
            entity.title,
            localFile.toRD(),
            // Assets without a known ratio are treated as square
            entity.assetMetadata.ratio?.toDouble() ?: 1.0,
            container.toRD(),
            fromThisDevice,
            isThumbnail,
            metadata.toRD(),
            isDownloadable)
}


/**
 * Description and archived come from the stored entity, while organizers, sections, summations and
 * auto-add exclusions are UI-side lists mapped one element at a time. Swatch and attachments are
 * optional and stay null when absent rather than becoming empty values; view configs are always
 * converted.
 */
fun UITracker.toRDUITracker(): RDUITracker {
    // Arguments are positional, so a change in RDUITracker's parameter order could swap two values
    // of the same type, such as two of the mapped lists, without a compile error.
    return RDUITracker( entity.toRDItem(),
            entity.title,
            entity.description,
            organizers.map { it.toRD() },
            sections.map { it.toRD() },
            summations.map { it.toRD() },
            swatch?.toRD(),
            entity.archived,
            attachments?.map { it.toRD() },
            autoAddExclusions.map { it.toRD() },
            viewConfigs.toRD()
    )
}


/**
 * Unlike most converters here, the title is the UI wrapper's displayingTitle rather than
 * entity.title, and the tracker is passed as an item reference through toRDUIItem instead of a
 * full tracker render.
 */
fun UITrackingRecord.toRDUITrackingRecord(): RDUITrackingRecord {
    // The first eight arguments are positional and the last three named. topMedias and allMedias
    // are converted separately through toRDUIJIFile, so a file found in both lists is built twice
    // as two separate RDUIJIFile objects.
    return RDUITrackingRecord(
            entity.toRDItem(),
            onTimelineInfo.toRD(),
            displayingTitle,
            summary,
            sections.map { it.toRD() },
            swatch?.toRD(),
            tracker.toRDUIItem(),
            entity.date.toRD(),
            topMedias.map { it.toRDUIJIFile() },
            allMedias = allMedias.map { it.toRDUIJIFile() },
            textNote = textNote,
            attachments = attachments.map { it.toRD() }
    )

}

/**
 * Hands runCases two lambdas, the first converting the item as a calendar session and the second
 * as a reminder; which lambda runs is decided inside runCases. Both results are Planner subtypes,
 * matching the declared return type.
 */
fun UIKeyPlannerItem.toRD(): RDUIScheduledItem.Planner = runCases(
        { toRDUIScheduledItemCalendarSession() },
        { toRDUIScheduledItemReminder() }
)

/**
 * Builds the reminder scheduler with an empty displayingTitle. itemInfo is converted generically
 * and then cast, so an item info whose render form is not Planner.Reminder throws
 * ClassCastException. The parent goes through toUIItem first and is converted only after that,
 * unlike the ExternalCalendar and DayTheme branches below, which call toRDUIItem directly.
 */
fun UIScheduler.Reminder.toRD() = RDUIScheduler.Reminder(
    entity = entity.toRDItem(),
    order = entity.order,
    state = state.toRD(),
    repeat = repeat?.toRD(),
    itemInfo = itemInfo.toRD() as RDUIScheduledItemInfo.Planner.Reminder,
    parent = parent?.toUIItem()?.toRD(),
    overduePolicy = overduePolicy?.toRD(),
    perTimeframeStartingDate = perTimeframeStartingDate.toRD(),
    displayingTitle = ""
)

/**
 * Same fields as the reminder scheduler plus organizers. The title is again left empty, and
 * itemInfo is narrowed with a cast that throws ClassCastException unless the converted info is a
 * calendar-session planner info. The CalendarSession branch of toRDUIDateScheduler calls this
 * function.
 */
fun UIScheduler.CalendarSession.toRDUIDateSchedulerCalendarSessionInternal() = RDUIScheduler.CalendarSession(
        entity = entity.toRDItem(),
        displayingTitle = "",
        itemInfo = itemInfo.toRD() as RDUIScheduledItemInfo.Planner.CalendarSession,
        order = entity.order,
        repeat = repeat?.toRD(),
        state = state.toRD(),
        organizers = organizers.map { it.toRD() },
        parent = parent?.toUIItem()?.toRD(),
        overduePolicy = overduePolicy?.toRD(),
        perTimeframeStartingDate = perTimeframeStartingDate.toRD()
)

/**
 * Picks the render scheduler by the concrete UIScheduler subtype. Where the title comes from
 * differs by kind: reminders and calendar sessions get an empty string, external calendars use the
 * item info title, day themes and trackers take the referenced theme or tracker title through
 * getTitleOrNotFound, and pinned items use their own displayingTitle, or an empty string when it
 * is null.
 */
fun UIScheduler.toRDUIDateScheduler(): RDUIScheduler {
    // The when is an expression with no else branch, so it must cover every UIScheduler subtype; a
    // new subtype will not compile until it has a branch here. External calendar schedulers always
    // get a null repeat, whatever the UI side holds, and every branch narrows its itemInfo with a
    // cast.
    return when (this) {
        is UIScheduler.Reminder -> this.toRD()
        is UIScheduler.CalendarSession -> this.toRDUIDateSchedulerCalendarSessionInternal()
        is UIScheduler.ExternalCalendar -> RDUIScheduler.ExternalCalendar(
                displayingTitle = itemInfo.title,
                itemInfo = itemInfo.toRD() as RDUIScheduledItemInfo.Planner.ExternalCalendar,
                repeat = null,
                order = entity.order,
                entity = entity.toRDItem(),
                state = state.toRD(),
                parent = parent?.toRDUIItem(),
                overduePolicy = overduePolicy?.toRD(),
                perTimeframeStartingDate = perTimeframeStartingDate.toRD()
        )
        is UIScheduler.DayTheme -> RDUIScheduler.DayTheme(
                entity = entity.toRDItem(),
                displayingTitle = itemInfo.theme.getTitleOrNotFound(),
                itemInfo = itemInfo.toRD() as RDUIScheduledItemInfo.DayTheme,
                order = entity.order,
                repeat = repeat?.toRD(),
                state = state.toRD(),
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
                itemInfo = itemInfo.toRD() as RDUIScheduledItemInfo.Tracker,
                order = entity.order,
                repeat = repeat?.toRD(),
                state = state.toRD(),
                parent = parent?.toUIItem()?.toRD(),
                overduePolicy = overduePolicy?.toRD(),
                perTimeframeStartingDate = perTimeframeStartingDate.toRD()
        )
    }
}

/**
 * Structure is the only kind handled in this when. The title is always the fixed text "Day
 * structure", never anything from the entity or the date.
 */
fun UIDayItem.toRDUIDayItem(): RDUIDayItem = when (this) {
    is UIDayItem.Structure -> {
        // Item, date and structure are each converted into a local first, then passed positionally
        // in that same order.
        val r = entity.toRDItem()
        val d = date.toRD()
        // The right-hand side converts the day structure held by this UI day item.
        val dayStructure = dayStructure.toRD()
        RDUIDayItem.Structure(r, d, "Day structure", dayStructure)
    }
}

/**
 * Both task kinds compute the same 23 values in the same way; Repeatable adds repeat and
 * schedulingSpan as its last two arguments. The values are passed positionally, so the order of
 * the locals must match each constructor exactly.
 */
fun UITask.toRDUITask(): RDUITask {
    // The when is an expression with no else branch, so Single and Repeatable must be all of
    // UITask's subtypes.
    return when (this) {
        is UITask.Single -> {
            // The title comes from the stored entity. onTimelineInfo and swatch are optional and
            // pass as null when absent.
            val i = this.entity.toRDItem()
            val on = this.onTimelineInfo?.toRD()
            val t = this.entity.title
            val sw = this.swatch?.toRD()
            val or = this.order
            // Organizers go through toRDUIItemValid here, while most other converters in this file
            // use toRD on organizers.
            val o = this.organizers.map { it.toRDUIItemValid() }
            val a = autoAddExclusions.map { it.toRD() }
            // The generic stage conversion is narrowed with a cast, so a stage whose render form
            // is not RDTaskStage.Single throws ClassCastException.
            val s = this.stage.toRD() as RDTaskStage.Single
            val ar = this.entity.archived
            // quickAccesses and draftSessions may be null and are then passed as null, not as
            // empty lists. Each quick access goes through toRDUIEmbeddingQuickAccess, which
            // converts through toRDUIEmbedding and casts the result.
            val q = this.quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() }
            // The comment is always converted, while displayingComment on the next lines is passed
            // through unconverted.
            val c = this.comment.toRD()
            val m = this.displayingMedias.map { it.toRDUIJIFile() }
            val dc = this.displayingComment
            val d = this.draftSessions?.map { it.toRDDraft() }
            val ti = this.defaultTimeOfDay?.toRD()
            val k = this.kpis.map { it.toRD() }
            val p = this.progress?.toRD()
            val attachments = this.attachments.map { it.toRD() }
            // expandedSections is passed on as it is, without conversion.
            val expandSections =
                    this.expandedSections
            // The starting, finalized and due dates are read from the same stage as s through the
            // imported stage extensions; each may be null and is converted only when present.
            val st = this.stage.startingDate?.toRD()
            val fi = this.stage.finalizedAt?.toRD()
            val dd = this.stage.dueDateOrNull?.toRD()
            val cf = this.viewConfigs.toRD()
            // Positional arguments in the order the locals were declared, from i through cf.
            RDUITask.Single(
                    i,
                    on,
                    t,
                    sw,
                    or,
                    o,
                    a,
                    s,
                    ar,
                    q,
                    c,
                    m,
                    dc,
                    d,
                    ti,
                    k,
                    p,
                    attachments,
                    expandSections,
                    st,
                    fi,
                    dd,
                    cf
            )
        }
        is UITask.Repeatable -> {
            // Same values as the Single branch, computed the same way, so a field change must be
            // made in both branches.
            val i = this.entity.toRDItem()
            val on = this.onTimelineInfo?.toRD()
            val t = this.entity.title
            val sw = this.swatch?.toRD()
            val or = this.order
            val o = this.organizers.map { it.toRDUIItemValid() }
            val a = autoAddExclusions.map { it.toRD() }
            // Here the stage is narrowed to RDTaskStage.Repeatable, throwing ClassCastException if
            // the converted stage has another render form.
            val s = this.stage.toRD() as RDTaskStage.Repeatable
            val ar = this.entity.archived
            val q = this.quickAccesses?.map { it.toRDUIEmbeddingQuickAccess() }
            val c = this.comment.toRD()
            val m = this.displayingMedias.map { it.toRDUIJIFile() }
            val dc = this.displayingComment
            val d = this.draftSessions?.map { it.toRDDraft() }
            val ti = this.defaultTimeOfDay?.toRD()
            val k = this.kpis.map { it.toRD() }
            val p = this.progress?.toRD()
            val attachments = this.attachments.map { it.toRD() }
            val expandSections =
                    this.expandedSections
            val st = this.stage.startingDate?.toRD()
            val fi = this.stage.finalizedAt?.toRD()
            val dd = this.stage.dueDateOrNull?.toRD()
            val cf = this.viewConfigs.toRD()
            // repeat is optional and may be null; schedulingSpan is always converted.
            val r = this.repeat?.toRD()
            val se = this.schedulingSpan.toRD()

            // The same 23 leading arguments as RDUITask.Single, followed by repeat and the
            // scheduling span.
            RDUITask.Repeatable(
                    i,
                    on,
                    t,
                    sw,
                    or,
                    o,
                    a,
                    s,
                    ar,
                    q,
                    c,
                    m,
                    dc,
                    d,
                    ti,
                    k,
                    p,
                    attachments,
                    expandSections,
                    st,
                    fi,
                    dd,
                    cf,
                    r,
                    se
            )
        }
    }
}

/**
 * Converts through the general toRDUIScheduledItem and narrows the result. The cast succeeds
 * because that function's CalendarSession branch builds an
 * RDUIScheduledItem.Planner.CalendarSession.
 */
fun UIScheduledItem.Planner.CalendarSession.toRDUIScheduledItemCalendarSession(): RDUIScheduledItem.Planner.CalendarSession =
        toRDUIScheduledItem() as RDUIScheduledItem.Planner.CalendarSession

/**
 * Narrows the general result to a reminder render. A Regular reminder is built there as
 * Reminder.Note, so the cast succeeds only if Note is a Reminder render subtype.
 */
fun UIScheduledItem.Planner.Reminder.toRDUIScheduledItemReminder(): RDUIScheduledItem.Planner.Reminder =
        toRDUIScheduledItem() as RDUIScheduledItem.Planner.Reminder

/**
 * Same narrowing for pinned items; the PinnedItem branch of the general converter builds
 * RDUIScheduledItem.Planner.PinnedItem.
 */
fun UIScheduledItem.Planner.PinnedItem.toRDUIScheduledItemPinnedItem(): RDUIScheduledItem.Planner.PinnedItem =
        toRDUIScheduledItem() as RDUIScheduledItem.Planner.PinnedItem

/**
 * Same narrowing for habit records, whose general branch builds Reminder.HabitRecord.
 */
fun UIScheduledItem.Planner.Reminder.HabitRecord.toRDUIScheduledItemHabitRecord(): RDUIScheduledItem.Planner.Reminder.HabitRecord =
        toRDUIScheduledItem() as RDUIScheduledItem.Planner.Reminder.HabitRecord

/**
 * Dispatches a planner item to the narrowing helper for its kind. The when has no else branch, so
 * its four branches must cover every Planner subtype, and they are tested in order, so any value
 * that is a Reminder is taken by the first branch.
 */
fun UIScheduledItem.Planner.toRDUIPlannerItem(): RDUIScheduledItem.Planner = when (this) {
    is UIScheduledItem.Planner.Reminder -> toRDUIScheduledItemReminder()
    is UIScheduledItem.Planner.CalendarSession -> toRDUIScheduledItemCalendarSession()
    is UIScheduledItem.Planner.PinnedItem -> toRDUIScheduledItemPinnedItem()
    is UIScheduledItem.Planner.Reminder.HabitRecord -> toRDUIScheduledItemHabitRecord()
}

// Converts a UI scheduled item into its render-data form, branching on the concrete kind of scheduled item.
fun UIScheduledItem.toRDUIScheduledItem(): RDUIScheduledItem {
    // Binds this to scheduledItem so that each branch reads the smart-cast subtype. With no else
    // branch the when must cover every UIScheduledItem subtype; a Regular reminder is the only
    // kind whose render class has a different name, Reminder.Note.
    return when (val scheduledItem = this) {
        is UIScheduledItem.Planner.Reminder.Regular -> {
            // onTimelineInfo is always null here even though nearly every other field is copied.
            // repeat, swatch, date, instanceInfo, completableState, doneUpTo and scheduler are
            // optional and pass as null; the Google Calendar, timeline and external-calendar flags
            // are plain booleans copied unchanged.
            RDUIScheduledItem.Planner.Reminder.Note(
                entity = scheduledItem.entity.toRDItem(),
                displayingTitle = scheduledItem.displayingTitle,
                timeOfDay = scheduledItem.timeOfDay.toRD(),
                repeat = scheduledItem.repeat?.toRD(),
                swatch = scheduledItem.swatch?.toRD(),
                date = scheduledItem.date?.toRD(),
                instanceInfo = scheduledItem.instanceInfo?.toRD(),
                identifier = scheduledItem.identifier.toRD(),
                onTimelineInfo = null,
                reminderTimes = scheduledItem.reminderTimes.map { it.toRD() },
                subtasks = scheduledItem.subtasks.map { it.toRD() },
                subtaskSnapshots = scheduledItem.subtaskSnapshots.map { it.toRD() },
                note = scheduledItem.note.toRD(),
                priority = scheduledItem.priority.toRD(),
                onExternalCalendarData = scheduledItem.onExternalCalendarData?.toRD(),
                needUpdateGoogleCalendar = scheduledItem.needUpdateGoogleCalendar,
                addToTimeline = scheduledItem.addToTimeline,
                order = scheduledItem.order,
                completableState = scheduledItem.completableState?.toRD(),
                doneUpTo = scheduledItem.doneUpTo?.toRD(),
                skippingDates = scheduledItem.skippingDates.map { it.toRD() },
                schedulingDate = scheduledItem.schedulingDate.toRD(),
                organizers = scheduledItem.organizers.map { it.toRD() },
                span = scheduledItem.span.toRD(),
                isSchedulerExternalCalendar = scheduledItem.isSchedulerExternalCalendar,
                scheduler = scheduledItem.scheduler?.toRD()
            )
        }
        is UIScheduledItem.Planner.CalendarSession -> {
            // Unlike reminders, a calendar session keeps its onTimelineInfo. The UI field
            // aggregatedTimeSpent becomes timeSpent, and completableState is converted without a
            // null check, so this kind always needs one.
            RDUIScheduledItem.Planner.CalendarSession(
                entity = scheduledItem.entity.toRDItem(),
                displayingTitle = scheduledItem.displayingTitle,
                instanceInfo = scheduledItem.instanceInfo?.toRD(),
                date = scheduledItem.date?.toRD(),
                identifier = scheduledItem.identifier.toRD(),
                note = scheduledItem.note.toRD(),
                onTimelineInfo = scheduledItem.onTimelineInfo?.toRD(),
                repeat = scheduledItem.repeat?.toRD(),
                schedulingDate = scheduledItem.schedulingDate.toRD(),
                swatch = scheduledItem.swatch?.toRD(),
                doneUpTo = scheduledItem.doneUpTo?.toRD(),
                skippingDates = scheduledItem.skippingDates.map { it.toRD() },
                span = scheduledItem.span.toRD(),
                objectives = scheduledItem.objectives.map { it.toRD() },
                customTitle = scheduledItem.customTitle,
                timeSpent = scheduledItem.aggregatedTimeSpent?.toRD(),
                state = scheduledItem.state.toRD(),
                completableState = scheduledItem.completableState.toRD(),
                organizers = scheduledItem.organizers.map { it.toRD() },
                subtasks = scheduledItem.subtasks.map { it.toRD() },
                subtaskSnapshots = scheduledItem.subtaskSnapshots.map { it.toRD() },
                timeOfDay = scheduledItem.timeOfDay.toRD(),
                onExternalCalendarData = scheduledItem.onExternalCalendarData?.toRD(),
                reminderTimes = scheduledItem.reminderTimes.map { it.toRD() },
                comment = scheduledItem.comment.toRD(),
                isSchedulerExternalCalendar = scheduledItem.isSchedulerExternalCalendar,
                scheduler = scheduledItem.scheduler?.toRD(),
                priority = scheduledItem.priority.toRD(),
                order = scheduledItem.order
            )
        }
        is UIScheduledItem.Planner.Reminder.HabitRecord -> {
            // The habit goes through toUIItem before toRD, so the render data holds its UI form.
            // habitOrder, todayHabitStreak and daysSinceStarted are copied
            // unchanged. The timeline info is always null for habit records.
            RDUIScheduledItem.Planner.Reminder.HabitRecord(
                entity = scheduledItem.entity.toRDItem(),
                displayingTitle = scheduledItem.displayingTitle,
                instanceInfo = scheduledItem.instanceInfo?.toRD(),
                identifier = scheduledItem.identifier.toRD(),
                repeat = scheduledItem.repeat?.toRD(),
                onTimelineInfo = null,
                swatch = scheduledItem.swatch?.toRD(),
                date = scheduledItem.date?.toRD(),
                span = scheduledItem.span.toRD(),
                timeOfDay = scheduledItem.timeOfDay.toRD(),
                schedulingDate = scheduledItem.schedulingDate.toRD(),
                completableState = scheduledItem.completableState.toRD(),
                order = scheduledItem.order,
                doneUpTo = scheduledItem.doneUpTo?.toRD(),
                skippingDates = scheduledItem.skippingDates.map { it.toRD() },
                priority = scheduledItem.priority.toRD(),
                slots = scheduledItem.slots.map { it.toRD() },
                habit = scheduledItem.habit.toUIItem().toRD(),
                habitOrder = scheduledItem.habitOrder,
                organizers = scheduledItem.organizers.map { it.toRD() },
                todayHabitStreak = scheduledItem.todayHabitStreak,
                todayHabitProgress = scheduledItem.todayHabitProgress?.toRD(),
                daysSinceStarted = scheduledItem.daysSinceStarted
            )
        }
        is UIScheduledItem.Planner.PinnedItem -> {
            // The pinned content goes through toUIItem before toRD, so the render holds an item
            // reference rather than a full render of the content. No timeline info, priority or
            // organizers are passed for pinned items.
            RDUIScheduledItem.Planner.PinnedItem(
                entity = scheduledItem.entity.toRDItem(),
                displayingTitle = scheduledItem.displayingTitle,
                instanceInfo = scheduledItem.instanceInfo?.toRD(),
                identifier = scheduledItem.identifier.toRD(),
                repeat = scheduledItem.repeat?.toRD(),
                date = scheduledItem.date?.toRD(),
                span = scheduledItem.span.toRD(),
                timeOfDay = scheduledItem.timeOfDay.toRD(),
                schedulingDate = scheduledItem.schedulingDate.toRD(),
                swatch = scheduledItem.swatch?.toRD(),
                order = scheduledItem.order,
                doneUpTo = scheduledItem.doneUpTo?.toRD(),
                skippingDates = scheduledItem.skippingDates.map { it.toRD() },
                content = scheduledItem.content.toUIItem().toRD()
            )
        }
        is UIScheduledItem.DayTheme -> {
            // The title is the theme's titleOrNotFound, not the item's displayingTitle. date is
            // asserted with !!, so a day-theme item without a date throws NullPointerException.
            // The time of day is never read from the item: it is always the all-day value from
            // UITimeOfDay.allDay().
            RDUIScheduledItem.DayTheme(
                entity = scheduledItem.entity.toRDItem(),
                displayingTitle = scheduledItem.dayTheme.titleOrNotFound,
                instanceInfo = scheduledItem.instanceInfo?.toRD(),
                identifier = scheduledItem.identifier.toRD(),
                repeat = scheduledItem.repeat?.toRD(),
                onTimelineInfo = null,
                swatch = scheduledItem.swatch?.toRD(),
                date = scheduledItem.date!!.toRD(),
                span = scheduledItem.span.toRD(),
                schedulingDate = scheduledItem.schedulingDate.toRD(),
                timeOfDay = UITimeOfDay.allDay().toRD(),
                order = scheduledItem.order,
                doneUpTo = scheduledItem.doneUpTo?.toRD(),
                skippingDates = scheduledItem.skippingDates.map { it.toRD() }
            )
        }
        is UIScheduledItem.Tracker -> {
            // Carries only scheduling fields and the display title; timeline info is always null,
            // and nothing else about the tracker itself is copied.
            RDUIScheduledItem.Tracker(
                entity = scheduledItem.entity.toRDItem(),
                displayingTitle = scheduledItem.displayingTitle,
                instanceInfo = scheduledItem.instanceInfo?.toRD(),
                identifier = scheduledItem.identifier.toRD(),
                repeat = scheduledItem.repeat?.toRD(),
                date = scheduledItem.date?.toRD(),
                span = scheduledItem.span.toRD(),
                timeOfDay = scheduledItem.timeOfDay.toRD(),
                schedulingDate = scheduledItem.schedulingDate.toRD(),
                onTimelineInfo = null,
                swatch = scheduledItem.swatch?.toRD(),
                order = scheduledItem.order,
                doneUpTo = scheduledItem.doneUpTo?.toRD(),
                skippingDates = scheduledItem.skippingDates.map { it.toRD() }
            )
        }
    }
}

// Converts UI snapshot and relationship entities into their render-data counterparts.
fun UISnapshot.toRDUISnapshot(): RDUISnapshot {
    // Snapshot kinds without a render form here throw IllegalArgumentException.
    return when(val s = this) {
        is UISnapshot.Objective.Task -> {
            // Every branch sets swatch to null, so no render snapshot carries a swatch over
            // from the UI snapshot.
            RDUISnapshot.Objective.Task(
                    entity = s.entity.toRDItem(),
                    displayingTitle = s.displayingTitle,
                    comment = s.comment.toRD(),
                    onTimelineInfo = s.onTimelineInfo.toRD(),
                    swatch = null,
                    parent = s.parent.toRD(),
                    stage = s.stage.toRD(),
                    kpis = s.kpis.map { it.toRD() },
                    notes = s.notes.map { it.toRD() },
                    calendarSessions = s.plannerItems.map { it.toRD() },
                    progress = s.progress?.toRD(),
                    takenTime = s.takenTime.toRD(),
                    subtasks = s.subtasks.map {
                        // Subtasks are converted one by one, while completedSubtasks and
                        // totalSubtasks are copied from the UI snapshot rather than recounted from
                        // this list.
                        it.toRD()
                    },
                    completedSubtasks = s.completedSubtasks,
                    totalSubtasks = s.totalSubtasks
            )
        }
        is UISnapshot.Objective.Goal.Single -> {
            // Single goals carry a state and an optional previousState; plannerItems from the UI
            // snapshot become calendarSessions in the render form, as in the task branch.
            RDUISnapshot.Objective.Goal.Single(
                    entity = s.entity.toRDItem(),
                    displayingTitle = s.displayingTitle,
                    comment = s.comment.toRD(),
                    state = s.state.toRD(),
                    previousState = s.previousState?.toRD(),
                    primaryKPIs = s.primaryKPIs.map { it.toRD() },
                    otherKPIs = s.otherKPIs.map { it.toRD() },
                    onTimelineInfo = s.onTimelineInfo.toRD(),
                    swatch = null,
                    parent = s.parent.toRD(),
                    notes = s.notes.map { it.toRD() },
                    calendarSessions = s.plannerItems.map { it.toRD() },
                    progress = s.progress?.toRD(),
                    takenTime = s.takenTime.toRD(),
                    subtasks = s.subtasks.map {
                        // As for tasks, the subtask counts below come from the UI snapshot, not
                        // from this mapped list.
                        it.toRD()
                    },
                    completedSubtasks = s.completedSubtasks,
                    totalSubtasks = s.totalSubtasks
            )
        }
        is UISnapshot.Objective.Goal.Repeatable -> {
            // Repeatable goals carry no state; they carry the range converted with toRD and the
            // isFinalOfRange flag copied unchanged.
            RDUISnapshot.Objective.Goal.Repeatable(
                    entity = s.entity.toRDItem(),
                    displayingTitle = s.displayingTitle,
                    comment = s.comment.toRD(),
                    primaryKPIs = s.primaryKPIs.map { it.toRD() },
                    otherKPIs = s.otherKPIs.map { it.toRD() },
                    onTimelineInfo = s.onTimelineInfo.toRD(),
                    swatch = null,
                    parent = s.parent.toRD(),
                    notes = s.notes.map { it.toRD() },
                    calendarSessions = s.plannerItems.map { it.toRD() },
                    range = s.range.toRD(),
                    progress = s.progress?.toRD(),
                    isFinalOfRange = s.isFinalOfRange,
                    takenTime = s.takenTime.toRD(),
                    subtasks = s.subtasks.map {
                        // Subtasks map element by element here too, in the order the UI snapshot
                        // gives them.
                        it.toRD()
                    },
                    completedSubtasks = s.completedSubtasks,
                    totalSubtasks = s.totalSubtasks
            )
        }
        is UISnapshot.Statistics -> {
            // Statistics snapshots get no displayingTitle argument, and the range goes through
            // toRDBounded rather than toRD. The media and entry counts are copied unchanged. The
            // parent is optional here, while the other snapshot branches convert it without a null
            // check.
            RDUISnapshot.Statistics(
                    entity = s.entity.toRDItem(),
                    comment = s.comment.toRD(),
                    onTimelineInfo = s.onTimelineInfo.toRD(),
                    swatch = null,
                    range = s.range.toRDBounded(),
                    representativeMedias = s.representativeMedias.map { it.toRD() },
                    mediaCount = s.mediaCount,
                    entryCount = s.entryCount,
                    projects = s.projects.map { it.toRD() },
                    activities = s.activities.map { it.toRD() },
                    blocks = s.blocks.map { it.toRD() },
                    themes = s.themes.map { it.toRD() },
                    tasks = s.tasks.map { it.toRD() },
                    goals = s.goals.map { it.toRD() },
                    takenTime = s.takenTime.toRD(),
                    parent = s.parent?.toRD()
            )
        }
        is UISnapshot.Note.Text -> {
            // Beyond the fields common to all snapshots, a text note snapshot copies only its
            // converted content.
            RDUISnapshot.Note.Text(
                    entity = s.entity.toRDItem(),
                    displayingTitle = s.displayingTitle,
                    comment = s.comment.toRD(),
                    onTimelineInfo = s.onTimelineInfo.toRD(),
                    swatch = null,
                    takenTime = s.takenTime.toRD(),
                    parent = s.parent.toRD(),
                    content = s.content.toRD()
            )
        }
        is UISnapshot.Note.Collection -> {
            // Top medias go through toRDUIJIFile, while active and archived items go through toRD;
            // withCheckboxes is copied unchanged.
            RDUISnapshot.Note.Collection(
                    entity = s.entity.toRDItem(),
                    displayingTitle = s.displayingTitle,
                    comment = s.comment.toRD(),
                    onTimelineInfo = s.onTimelineInfo.toRD(),
                    swatch = null,
                    takenTime = s.takenTime.toRD(),
                    parent = s.parent.toRD(),
                    topMedias = s.topMedias.map { it.toRDUIJIFile() },
                    active = s.active.map { it.toRD() },
                    archived = s.archived.map { it.toRD() },
                    withCheckboxes = s.withCheckboxes
            )
        }
        is UISnapshot.Note.Outline -> {
            // Nodes are mapped in order; viewSettings is optional and passes as null when absent.
            RDUISnapshot.Note.Outline(
                    entity = s.entity.toRDItem(),
                    displayingTitle = s.displayingTitle,
                    comment = s.comment.toRD(),
                    onTimelineInfo = s.onTimelineInfo.toRD(),
                    swatch = null,
                    takenTime = s.takenTime.toRD(),
                    parent = s.parent.toRD(),
                    isCompletable = s.isCompletable,
                    nodes = s.nodes.map { it.toRD() },
                    viewSettings = s.viewSettings?.toRD()
            )
        }
        // Whiteboard and habit snapshots have no render form here.
        else -> throw IllegalArgumentException("UISnapshot.toRDUISnapshot not supported for $this")
    }
}

/**
 * A null display title becomes "Untitled", and an absent calendarDate stays null.
 */
fun UIRelationship.Mention.toRDUIRelationshipMention(): RDUIRelationship.Mention {
    // Container and mentionee are converted without null checks, so a mention needs both.
    return RDUIRelationship.Mention(
            entity = entity.toRDItem(),
            displayingTitle = displayingTitle ?: "Untitled",
            container = container.toRD(),
            mentionee = mentionee.toRD(),
            calendarDate = calendarDate?.toRD()
    )
}

/**
 * With no else branch, every UIRelationship subtype must be mapped here; collection items and
 * subtask links always carry the fixed text "Untitled".
 */
fun UIRelationship.toRDUIRelationship(): RDUIRelationship = when (this) {
    is UIRelationship.Mention -> this.toRDUIRelationshipMention()
    is UIRelationship.CollectionItem -> RDUIRelationship.CollectionItem(
        entity.toRDItem(), "Untitled"
    )
    is UIRelationship.SubtaskLink -> RDUIRelationship.SubtaskLink(
        entity.toRDItem(), "Untitled", subtask, linkedItem.toRD(), linkedSubtaskParentTitle
    )
}

/**
 * Narrowing helper: converts through toRDUIEmbedding and casts. The CollectionItem branch there
 * asserts the title with !!, so a collection item without a title throws NullPointerException
 * before the cast.
 */
fun UIEmbedding.CollectionItem.toRDUIEmbeddingNoteItem() = toRDUIEmbedding() as RDUIEmbedding.CollectionItem

/**
 * Casts the general result to the quick-access render type; toRDUITask uses this for each task
 * quick access.
 */
fun UIEmbedding.QuickAccess.toRDUIEmbeddingQuickAccess() = toRDUIEmbedding() as RDUIEmbedding.QuickAccess

/**
 * Same pattern for panels; the panel's configs are stringified inside the general converter before
 * the cast.
 */
fun UIEmbedding.Panel.toRDUIEmbeddingPanel() = toRDUIEmbedding() as RDUIEmbedding.Panel

// Maps each kind of UI embedding to its render-data counterpart, one branch per embedding type.
fun UIEmbedding.toRDUIEmbedding(): RDUIEmbedding {
    // Embedding kinds that this render data has no form for (timer sessions, mind-map nodes,
    // whiteboard elements, habit subtasks) throw IllegalArgumentException. Title handling differs
    // by branch.
    // Outline nodes and collection items assert the title with !! and throw on null. Quick access
    // entities, highlights, inline notes and panels fall back to "Untitled". Subtask nodes pass
    // the title through unchanged. Panel configs are flattened to a string through
    // toSerializable().stringify().
    return when (this) {
        is UIEmbedding.OutlineNode -> {
            // Outline nodes split into mirrors and plain nodes. Children are converted recursively
            // through toRDUIEmbedding and each one is cast, so a child whose render form is not an
            // outline node throws ClassCastException.
            when (this) {
                is UIEmbedding.OutlineNode.Mirror -> {
                    // Mirror children and mirror roots are built from the same arguments and
                    // differ only in the render class. Their children are cast to Mirror renders
                    // and each mirrorPath id to RDUIOutlineNodeId.Mirror.Root, so a path id of
                    // another kind throws ClassCastException. parentNode and originalNode are
                    // passed unconverted.
                    when (this) {
                        is UIEmbedding.OutlineNode.Mirror.Child -> RDUIEmbedding.OutlineNode.Mirror.Child(
                            entity = entity.toRDItem(),
                            displayingTitle = displayingTitle!!,
                            parent = parent.toRDEntity(),
                            uiId = uiId.toRD(),
                            order = order,
                            parentNode = parentNode,
                            parentUINode = parentUINode?.toRD(),
                            children = children?.map { it.toRDUIEmbedding() as RDUIEmbedding.OutlineNode.Mirror },
                            body = body.toRD(),
                            comment = comment.toRD(),
                            kpis = kpis.map { it.toRD() },
                            progress = progress?.toRD(),
                            isCompletable = isCompletable,
                            completableState = completableState.toRD(),
                            swatch = swatch?.toRD(),
                            archived = archived,
                            linkedItems = linkedItems.map { it.toRD() },
                            originalNode = originalNode,
                            mirrorPath = mirrorPath.map { it.toRD() as RDUIOutlineNodeId.Mirror.Root },
                        )
                        is UIEmbedding.OutlineNode.Mirror.Root -> RDUIEmbedding.OutlineNode.Mirror.Root(
                            entity = entity.toRDItem(),
                            displayingTitle = displayingTitle!!,
                            parent = parent.toRDEntity(),
                            uiId = uiId.toRD(),
                            order = order,
                            parentNode = parentNode,
                            parentUINode = parentUINode?.toRD(),
                            children = children?.map { it.toRDUIEmbedding() as RDUIEmbedding.OutlineNode.Mirror },
                            body = body.toRD(),
                            comment = comment.toRD(),
                            kpis = kpis.map { it.toRD() },
                            progress = progress?.toRD(),
                            isCompletable = isCompletable,
                            completableState = completableState.toRD(),
                            swatch = swatch?.toRD(),
                            archived = archived,
                            linkedItems = linkedItems.map { it.toRD() },
                            originalNode = originalNode,
                            mirrorPath = mirrorPath.map { it.toRD() as RDUIOutlineNodeId.Mirror.Root },
                        )
                    }
                }
                is UIEmbedding.OutlineNode.Node -> RDUIEmbedding.OutlineNode.Node(
                    entity = entity.toRDItem(),
                    displayingTitle = displayingTitle!!,
                    parent = parent.toRDEntity(),
                    order = order,
                    uiId = uiId.toRD(),
                    parentNode = parentNode,
                    parentUINode = parentUINode?.toRD(),
                    children = children?.map { it.toRDUIEmbedding() as RDUIEmbedding.OutlineNode },
                    body = body.toRD(),
                    comment = comment.toRD(),
                    kpis = kpis.map { it.toRD() },
                    progress = progress?.toRD(),
                    isCompletable = isCompletable,
                    completableState = completableState.toRD(),
                    swatch = swatch?.toRD(),
                    archived = archived,
                    linkedItems = linkedItems.map { it.toRD() },
                )
            }
        }
        is UIEmbedding.QuickAccess -> {
            // Quick accesses split into entity links and private notes; an entity link passes an
            // optional ui, converted only when present.
            when (this) {
                is UIEmbedding.QuickAccess.Entity -> RDUIEmbedding.QuickAccess.Entity(
                    entity = entity.toRDItem(),
                    parent = parent.toRDEntity(),
                    order = order,
                    displayingTitle = displayingTitle ?: "Untitled",
                    ui = ui?.toRD(),
                )
                is UIEmbedding.QuickAccess.PrivateNote -> {
                    // Private notes are outlines or texts. Outlines carry root nodes, view
                    // settings and progress, with view settings and progress left null when
                    // absent.
                    when (this) {
                        is UIEmbedding.QuickAccess.PrivateNote.Outline -> RDUIEmbedding.QuickAccess.PrivateNote.Outline(
                            entity = entity.toRDItem(),
                            parent = parent.toRDEntity(),
                            order = order,
                            displayingTitle = displayingTitle ?: "Untitled",
                            swatch = swatch?.toRD(),
                            isCompletable = isCompletable,
                            rootNodes = rootNodes.map { it.toRD() },
                            viewSettings = viewSettings?.toRD(),
                            progress = progress?.toRD(),
                        )
                        is UIEmbedding.QuickAccess.PrivateNote.Text -> {
                            // Custom text notes keep their own displayingTitle as it is, while
                            // Default text notes always get the fixed "Untitled".
                            when (this) {
                                is UIEmbedding.QuickAccess.PrivateNote.Text.Custom -> RDUIEmbedding.QuickAccess.PrivateNote.Text.Custom(
                                    entity = entity.toRDItem(),
                                    parent = parent.toRDEntity(),
                                    order = order,
                                    swatch = swatch?.toRD(),
                                    content = content.toRD(),
                                    displayingTitle = displayingTitle,
                                )
                                is UIEmbedding.QuickAccess.PrivateNote.Text.Default -> RDUIEmbedding.QuickAccess.PrivateNote.Text.Default(
                                    entity = entity.toRDItem(),
                                    parent = parent.toRDEntity(),
                                    order = order,
                                    swatch = swatch?.toRD(),
                                    content = content.toRD(),
                                    displayingTitle = "Untitled",
                                )
                            }
                        }
                    }
                }
            }
        }
        is UIEmbedding.CollectionItem -> RDUIEmbedding.CollectionItem(
            entity = entity.toRDItem(),
            displayingTitle = displayingTitle!!,
            properties = properties.map { it.toRD() },
            order = order,
            collection = collection,
            archived = archived,
            state = state.toRD(),
            createdAt = createdAt.toRD(),
            archivedAt = archivedAt?.toRD(),
            parent = parent.toRDEntity(),
            collectionEntity = collectionEntity.toRDUIItem(),
        )
        is UIEmbedding.Highlight -> RDUIEmbedding.Highlight(
            entity = entity.toRDItem(),
            displayingTitle = displayingTitle ?: "Untitled",
            parent = parent.toRDEntity(),
            order = order,
            comments = comments.map { it.toRD() },
        )
        is UIEmbedding.InlineNote -> RDUIEmbedding.InlineNote(
            entity = entity.toRDItem(),
            displayingTitle = displayingTitle ?: "Untitled",
            parent = parent.toRDEntity(),
            content = content.toRD(),
            order = order,
        )
        is UIEmbedding.Panel -> RDUIEmbedding.Panel(
            entity = entity.toRDItem(),
            displayingTitle = displayingTitle ?: "Untitled",
            order = order,
            parent = parent.toRD(),
            jsonConfigs = configs.toSerializable().stringify(),
            minimized = minimized,
        )
        is UIEmbedding.SubtaskNode -> {
            // Sections convert their children recursively and cast each one to a SubtaskNode
            // render, throwing ClassCastException otherwise. Regular subtasks copy repeatable,
            // repeatingGoal and repeatingCompletionCount unchanged, and dueDate is optional.
            when (this) {
                is UIEmbedding.SubtaskNode.Section -> RDUIEmbedding.SubtaskNode.Section(
                    entity = entity.toRDItem(),
                    displayingTitle = displayingTitle,
                    parent = parent.toRDEntity(),
                    order = order,
                    children = children.map { it.toRDUIEmbedding() as RDUIEmbedding.SubtaskNode },
                )
                is UIEmbedding.SubtaskNode.Subtask.Regular -> RDUIEmbedding.SubtaskNode.Subtask(
                    entity = entity.toRDItem(),
                    displayingTitle = displayingTitle,
                    parent = parent.toRDEntity(),
                    order = order,
                    state = state.toRD(),
                    dueDate = dueDate?.toRD(),
                    note = note.toRD(),
                    comment = comment.toRD(),
                    repeatable = repeatable,
                    repeatingGoal = repeatingGoal,
                    repeatingCompletionCount = repeatingCompletionCount,
                )
                // Habit subtasks have no render form here.
                else -> throw IllegalArgumentException("UIEmbedding.toRDUIEmbedding not supported for $this")
            }
        }
        // Timer sessions, mind-map nodes and whiteboard elements have no render form here.
        else -> throw IllegalArgumentException("UIEmbedding.toRDUIEmbedding not supported for $this")
    }
}

/**
 * Both folder kinds assert the title with !!, so a folder without a display title throws
 * NullPointerException. Organizers go through toRDUIItemValid, and the parent is optional.
 */
fun UIFolder.toRDUIFolder(): RDUIFolder = when (this) {
    is UIFolder.File -> RDUIFolder.File(entity.toRDItem(), displayingTitle!!, organizers.map { it.toRDUIItemValid() }, path.toRD(), parent?.toRD())
    is UIFolder.Note -> RDUIFolder.Note(entity.toRDItem(), displayingTitle!!, organizers.map { it.toRDUIItemValid() }, path.toRD(), parent?.toRD())
}

/**
 * A null display title becomes "No title" here, not the "Untitled" used by other converters in
 * this file.
 */
fun UITaskInfo.toRDUITaskInfo() = RDUITaskInfo(entity.toRDItem(), displayingTitle?: "No title")

/**
 * The has-title flag is entity.title.isNotBlank(), so a title made only of spaces counts as no
 * title. body is optional and passes as null, while topMedias and displayingMedias are always
 * mapped. The creation date comes from the entity's metadata.
 */
fun UITimelineRecord.Entry.toRDUITimelineRecordEntry() = RDUITimelineRecord.Entry(
        entity.toRDItem(),
        displayingTitle,
        swatch?.toRD(),
        onTimelineInfo.toRD(),
        visibility.toRD(),
        entity.metaData.dateCreated.toRD(),
        displayText,
        topMedias.map { it.toRDUIJIFile() },
        displayingMedias.map { it.toRDUIJIFile() },
        entity.title.isNotBlank(),
        body?.map { it.toRD() },
        attachments.map { it.toRD() }
)

/**
 * The when has no else branch, so these three cases must cover every UITimelineRecord subtype.
 * Valid timeline items convert the wrapped item through toRDUITimelineItem, which throws for
 * repeatable goals and unlisted kinds; Invalid ones convert only the stored item reference.
 */
fun UITimelineRecord.toRDUITimelineRecord(): RDUITimelineRecord = when(this) {
    is UITimelineRecord.Entry -> this.toRDUITimelineRecordEntry()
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
 * The habit appears three times: as an item reference through toRDUIItem, through its order and
 * through its swatch, which is converted without a null check. Success is read from the stored
 * record entity; completions, goal and streak counts are copied unchanged, and todayProgress is
 * optional.
 */
fun UIHabitRecord.toRDUIHabitRecord() = RDUIHabitRecord(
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
 * Mixes positional and named arguments: parents become tags, and latLgn is passed as latlgn.
 * attachments is optional, so a null list stays null, while autoAddExclusions is always mapped.
 */
fun UIPlace.toRDUIPlace() = RDUIPlace(
        entity.toRDItem(),
        entity.title,
        entity.favorite,
        areas = areas.map { it.toRD() },
        tags = parents.map { it.toRD() },
        swatch = swatch?.toRD(),
        latlgn = latLgn.toRD(),
        address = entity.address,
        archived = archived,
        attachments = attachments?.map { it.toRD() },
        autoAddExclusions = autoAddExclusions.map { it.toRD() } ,
        viewConfigs = viewConfigs.toRD()
)

/**
 * The swatch is converted without a null check, so a day block info needs one; default time ranges
 * are mapped in order, and isDefault and archived are copied unchanged.
 */
fun UIDayBlockInfo.toRDUITimeBlockInfo() = RDUIDayBlockInfo(
        this.entity.toRDItem(),
        this.entity.title,
        this.swatch.toRD(),
        this.order,
        this.organizers.map { it.toRD() },
        this.isDefault,
        this.defaultTimeRanges.map{it.toRD()},
        this.archived
)

/**
 * Blocks go through toRDUIDayBlockBlock. The swatch is optional here, unlike for day block infos,
 * and the emoji, work-day and default flags are copied unchanged.
 */
fun UIDayThemeInfo.toRDUIDayThemeInfo() = RDUIDayThemeInfo(
        this.entity.toRDItem(),
        this.entity.title,
        this.order,
        this.blocks.map { it.toRDUIDayBlockBlock() },
        this.isWorkDay,
        this.isDefault,
        this.priority.toRD(),
        this.swatch?.toRD(),
        this.emoji,
        this.archived
)

/**
 * Converts a timeline item by its runtime class; only the listed kinds have a render form, and any
 * other kind throws IllegalArgumentException with the item in the message.
 */
fun UITimelineItem.toRDUITimelineItem(): RDUIEntity {
    // Checks run top to bottom, so a repeatable goal is rejected before the Single check is
    // reached; that IllegalArgumentException carries no message.
    return when(this) {
        is UIGoal.Repeatable -> throw IllegalArgumentException()
        is UIGoal.Single -> this.toRDUIGoal()
        is UIHabitRecord -> this.toRDUIHabitRecord()
        is UINote -> this.toRDUINote()
        is UIScheduledItem -> this.toRDUIScheduledItem()
        is UISnapshot -> this.toRDUISnapshot()
        is UITask -> this.toRDUITask()
        is UITimelineRecord -> this.toRDUITimelineRecord()
        is UITrackingRecord -> this.toRDUITrackingRecord()
        else -> throw IllegalArgumentException("toRDUITimelineItem: $this")
    }
}

// Dispatches a UI entity to the render-data converter matching its entity model.
// Video entities have no render data and are rejected.
fun UIEntity<*>.toRD(): RDUIEntity {
    // Models without a branch here throw IllegalArgumentException. Each branch casts with "as", so a UI wrapper whose model does not
    // match its class throws ClassCastException instead of converting.
    return when (entity.model()) {
        NoteModel -> (this as UINote).toRDUINote()
        // Embedding kinds outside toRDUIEmbedding's branches throw inside that function, not here.
        EmbeddingModel -> (this as UIEmbedding).toRDUIEmbedding()
        AssetModel -> (this as UIAsset).toRDUIAsset()
        JIFileModel -> (this as UIJIFile).toRDUIJIFile()
        TaskModel -> (this as UITask).toRDUITask()
        // Scheduled items come back as the broad RDUIScheduledItem; the narrowing helpers above
        // cast to a planner subtype.
        ScheduledItemModel -> (this as UIScheduledItem).toRDUIScheduledItem()
        DayItemModel -> (this as UIDayItem).toRDUIDayItem()
        // Scheduler models go through toRDUIDateScheduler, which leaves reminder and
        // calendar-session titles empty.
        SchedulerModel -> (this as UIScheduler).toRDUIDateScheduler()
        TrackerModel -> (this as UITracker).toRDUITracker()
        TrackingRecordModel -> (this as UITrackingRecord).toRDUITrackingRecord()
        AidingModel -> (this as UIAiding).toRDUIAiding()
        TodoModel -> (this as UITodo).toRDUITodo()
        VideoModel -> throw IllegalArgumentException()
        TemplateModel -> (this as UITemplate).toRDUITemplate()
        TimelineRecordModel -> (this as UITimelineRecord).toRDUITimelineRecord()
        HabitRecordModel -> (this as UIHabitRecord).toRDUIHabitRecord()
        TodoSectionModel -> (this as UITodoSection).toRDUITodoSection()
        CommentModel -> (this as UIComment).toRDUIComment()
        HabitModel -> (this as UIHabit).toRDUIHabit()
        FeelModel -> (this as UIFeel).toRDUIFeel()
        ReminderModel -> (this as UIReminder).toRDUIReminder()
        PersonModel -> (this as UIPerson).toRDUIPerson()
        LabelModel -> (this as UILabel).toRDUILabel()
        PlaceModel -> (this as UIPlace).toRDUIPlace()
        ActivityModel -> (this as UIActivity).toRDUIActivity()
        // Projects convert through toRDUIProgress, which returns an RDUIProject.
        ProjectModel -> (this as UIProject).toRDUIProgress()
        AreaModel -> (this as UIArea).toRDUIArea()
        TaskInfoModel -> (this as UITaskInfo).toRDUITaskInfo()
        TaskInstanceModel -> (this as UITaskInstance).toRDUITaskInstance()
        DayBlockInfoModel -> (this as UIDayBlockInfo).toRDUITimeBlockInfo()
        DayThemeInfoModel -> (this as UIDayThemeInfo).toRDUIDayThemeInfo()
        StickerModel -> (this as UISticker).toRDUISticker()
        LocalNotificationModel -> (this as UILocalNotification).toRDUILocalNotification()
        EntityIndexModel -> (this as UIEntityIndex).toRDUIEntityIndex()
        // Here every UIGoal goes to toRDUIGoal, with no check for repeatable goals as in
        // toRDUITimelineItem.
        GoalModel -> (this as UIGoal).toRDUIGoal()
        // Snapshot kinds without a branch in toRDUISnapshot throw IllegalArgumentException inside
        // that function.
        SnapshotModel -> (this as UISnapshot).toRDUISnapshot()
        RelationshipModel -> (this as UIRelationship).toRDUIRelationship()
        // A folder without a display title throws NullPointerException in toRDUIFolder.
        FolderModel -> (this as UIFolder).toRDUIFolder()
        // Inbox items, trash items, integrations and the older models have no render form here.
        else -> throw IllegalArgumentException("UIEntity.toRD not supported for $this")
    }
}

/**
 * Title, swatch, order and folder path come from the stored entity, while data, thumbnail,
 * organizers and metadata come from the UI wrapper. The thumbnail is converted twice, once as a
 * full asset render and once as only its local file, and both are null when there is no thumbnail.
 */
fun UIJIFile.toRDUIJIFile(): RDUIJIFile {

    // isPhoto and isVideo are both computed from the same fileType; folderPath is the folder's
    // stringValue, or null when the entity has no folder.
    return RDUIJIFile(
        entity = entity.toRDItem(),
        displayingTitle = entity.title,
        data = data?.toRD(),
        thumbnail = thumbnail?.toRDUIAsset(),
        thumbnailFile = thumbnail?.localFile?.toRD(),
        swatch = entity.swatch?.toRD(),
        order = entity.order,
        organizers = organizers.map { it.toRD() },
        metadata = assetMetadata?.toRD(),
        isPhoto = fileType.isPhoto(),
        isVideo = fileType.isVideo(),
        archived = archived,
        type = entity.type.toRD(),
        dateCreated = dateCreated.toRD(),
        folderPath = entity.folder?.stringValue
    )
}

fun UITodo.toRDUITodo(): RDUITodo {
    return RDUITodo(
        entity = entity.toRDItem(),
        displayingTitle = entity.title,
        reminders = entity.todoReminders.map { it.toRD() },
        timeOfDayFrom = entity.timeOfDayFrom?.toRD(),
        timeOfDayTo = entity.timeOfDayTo?.toRD(),
        isOneTimeTodo = entity.isOneTimeTodo,
        isToWrite = entity.isToWrite
    )
}

// Converters that turn UI note, template, reminder, feel, todo section,
// comment and habit entities into their render-data forms.
fun UINote.toRDUINote(): RDUINote = when (this) {
    is UINote.Text -> RDUINote.Text(
            entity.toRDItem(),
            entity.title,
            onTimelineInfo.toRD(),
            entity.metaData.dateCreated.toRD(),
            topMedias.map { it.toRDUIJIFile() },
            entity.swatch?.toRD(),
            entity.visibility == Visibility.HiddenFromMain,
            entity.pinned,
            entity.archived,
            organizers.map { it.toRD() },
            body.map { it.toRD() },
            displayText,
            attachments.map { it.toRD() }
    )
    is UINote.Collection -> RDUINote.Collection(
            entity.toRDItem(),
            entity.title,
            onTimelineInfo.toRD(),
            entity.metaData.dateCreated.toRD(),
            topMedias.map { it.toRDUIJIFile() },
            entity.swatch?.toRD(),
            entity.visibility == Visibility.HiddenFromMain,
            entity.pinned,
            entity.archived,
            organizers.map { it.toRD() },
            properties.map { it.toSerializable().stringify() },
            isCompletable,
            viewConfig.toSerializable().stringify(),
            activeItems.map { it.toRD() },
            titleWidth?.toRD()
    )
    is UINote.Outline -> RDUINote.Outline(
            entity.toRDItem(),
            entity.title,
            onTimelineInfo.toRD(),
            entity.metaData.dateCreated.toRD(),
            topMedias.map { it.toRDUIJIFile() },
            entity.swatch?.toRD(),
            entity.visibility == Visibility.HiddenFromMain,
            entity.pinned,
            entity.archived,
            organizers.map { it.toRD() },
            rootNodes.map { it.toRD() },
            isCompletable,
            viewSettings?.toRD(),
            progress?.toRD()
    )
    is UINote.Whiteboard -> RDUINote.Whiteboard(
            entity.toRDItem(),
            entity.title,
            onTimelineInfo.toRD(),
            entity.metaData.dateCreated.toRD(),
            emptyList(),
            entity.swatch?.toRD(),
            entity.visibility == Visibility.HiddenFromMain,
            entity.pinned,
            entity.archived,
            organizers.map { it.toRD() },
            viewConfig.canvasWidth,
            viewConfig.canvasHeight,
            viewConfig.background.toSerializable().stringify(),
            elementCount
    )
}

/**
 * The entry body goes out three ways: the UI-side rendered blocks, then the entity's stored body
 * serialized one string per element, then the same stored body as multiline display text. The
 * title names the template; entryTitle is the title for entries made from it. The entry fields stay
 * null unless the template is an entry template.
 */
fun UITemplate.toRDUITemplate(): RDUITemplate = RDUITemplate(
        entity.toRDItem(),
        entriesCount.toLong(),
        organizers.map { it.toRD() },
        entity.title,
        (entity as? Template.Entry)?.entryTitle,
        entryBody.takeIf { entity is Template.Entry }?.map { it.toRD() },
        (entity as? Template.Entry)?.entryBody?.map { it.toSerializable().stringify() },
        (entity as? Template.Entry)?.entryBody?.toMultilineDisplayText()
)

/**
 * With a null ofEntity, both the owner render and the owner item are null. A collection item's
 * owner reference is built from its collection with NoteModel; in the else case it is built from
 * the owner's own entity. The reminder time is always converted.
 */
fun UIReminder.toRDUIReminder(): RDUIReminder = RDUIReminder(
        entity.toRDItem(),
        ofEntity?.toRD(),
        // The item the reminder belongs to: the collection for a collection item, the habit for a habit record
        when (ofEntity) {
            is UIEmbedding.CollectionItem -> (ofEntity as UIEmbedding.CollectionItem).entity.collection.toItem(NoteModel).toRD()
            is UIHabitRecord -> (ofEntity as UIHabitRecord).habit.toItem().toRD()
            else -> ofEntity?.entity?.toItem()?.toRD()
        },
        entity.reminderTime.toRD(),
        organizers.map { it.toRD() }
)

/**
 * Only the item and the stored entity title are passed.
 */
fun UIFeel.toRDUIFeel(): RDUIFeel = RDUIFeel(
        entity.toRDItem(),
        entity.title
)

fun UITodoSection.toRDUITodoSection(): RDUITodoSection = RDUITodoSection(
        entity.toRDItem(),
        todo.title,
        todo.toRDItem(),
        organizers.map { it.toRD() }
)

/**
 * The text comes from the stored entity; timelineEntry is passed unconverted, and moodAndFeels is
 * optional.
 */
fun UIComment.toRDUIComment(): RDUIComment = RDUIComment(
        entity.toRDItem(),
        entity.text,
        timelineEntry,
        entity.metaData.dateCreated.toRD(),
        moodAndFeels?.toRD()
)

/**
 * The habit must have a swatch: a null swatch throws here. A missing percentage or attachments
 * passes through as null rather than a default, and percentage is sent as its 0–100 integer form.
 */
fun UIHabit.toRDUIHabit(): RDUIHabit = RDUIHabit(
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
        description
)

/**
 * Global labels carry areas and parents. Private labels carry a single parent, companions and an
 * order instead. Both kinds keep swatch and attachments optional.
 */
fun UILabel.toRDUILabel(): RDUILabel = when (this) {
    is UILabel.Global -> RDUILabel.Global(
            entity.toRDItem(),
            entity.title,
            areas.map { it.toRD() },
            parents.map { it.toRD() },
            autoAddExclusions.map { it.toRD() },
            swatch?.toRD(),
            archived,
            attachments?.map { it.toRD() },
            viewConfigs.toRD()
    )
    is UILabel.Private -> RDUILabel.Private(
            entity.toRDItem(),
            entity.title,
            swatch?.toRD(),
            archived,
            parent.toRD(),
            autoAddExclusions.map { it.toRD() },
            companions.map { it.toRD() },
            attachments?.map { it.toRD() },
            viewConfigs.toRD(),
            order
    )
}

/**
 * Swatch and attachments are optional; archived and order are taken from the UI wrapper rather
 * than from the entity.
 */
fun UIArea.toRDUIArea(): RDUIArea = RDUIArea(
        entity.toRDItem(),
        entity.title,
        swatch?.toRD(),
        archived,
        attachments?.map { it.toRD() },
        order,
        autoAddExclusions.map { it.toRD() },
        viewConfigs.toRD()
)

/**
 * Title, description, archived flag and swatch come from the stored entity. The day count is
 * daysCountToAbs from the start date to the end date, or to a freshly built DateTimeDate() when
 * dateEnded is null.
 */
fun UIProject.toRDUIProgress(): RDUIProject = RDUIProject(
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
        attachments?.map { it.toRD() },
        viewConfigs.toRD(),
        order,
        // a project that has not ended is counted up to today
        entity.dateStarted.daysCountToAbs(entity.dateEnded ?: DateTimeDate()),
        entity.dateStarted.toRD(),
        entity.dateEnded?.toRD(),
        kpis.map { it.toRD() }
)

/**
 * Description is read from the UI wrapper here, while title, archived and swatch come from the
 * entity; the photo is optional and is converted as a file.
 */
fun UIActivity.toRDUIActivity(): RDUIActivity = RDUIActivity(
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
        attachments?.map { it.toRD() },
        viewConfigs.toRD(),
        order
)

/**
 * Tags map from the UI wrapper's tags (not from parents), emails are mapped in order, and favorite
 * comes from the entity.
 */
fun UIPerson.toRDUIPerson(): RDUIPerson = RDUIPerson(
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
        viewConfigs.toRD()
)

/**
 * Checks the UI organizer against ten classes in order, and anything else throws
 * IllegalArgumentException naming the organizer. Each converter's result is returned as an
 * RDUIOrganizer.
 */
fun UIOrganizer<*>.toRDUIOrganizer(): RDUIOrganizer = when (this) {
    is UIProject -> toRDUIProgress()
    is UIActivity -> toRDUIActivity()
    is UIPerson -> toRDUIPerson()
    is UIArea -> toRDUIArea()
    is UILabel -> toRDUILabel()
    is UIPlace -> toRDUIPlace()
    is UITask -> toRDUITask()
    is UIGoal -> toRDUIGoal()
    is UITracker -> toRDUITracker()
    is UIHabit -> toRDUIHabit()
    else -> throw IllegalArgumentException("UIOrganizer.toRDUIOrganizer not supported for $this")
}

/**
 * A task instance render holds only the item and the stored entity title.
 */
fun UITaskInstance.toRDUITaskInstance(): RDUITaskInstance = RDUITaskInstance(entity.toRDItem(), entity.title)
