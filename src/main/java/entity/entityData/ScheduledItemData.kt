/*
 * Builds and updates the mutable field set through which every kind of scheduled item is written:
 * regular and habit-record reminders, calendar sessions, pinned items, trackers and day themes.
 * Most new items come from companion factories that funnel into one of four builders, driven by a
 * scheduler's item info, a calendar session draft, a set of picked subtask nodes or the input of a
 * new-item screen. Copies and conversions instead start from an existing item through toData and
 * overwrite fields inside an apply block. toData flattens each ScheduledItem kind into this class
 * and leaves the fields that kind lacks at their defaults. updatedWithItemInfo pushes a scheduler
 * edit into an existing item, replacing each field only while it still equals the scheduler's old
 * value, so that edits made to the single item survive.
 */
package entity.entityData

import component.externalCalendar.AppleCalendarItem
import entity.Embedding
import entity.ScheduledItem
import entity.Scheduler
import entity.support.CompletableItemState
import entity.support.dateScheduler.OnExternalCalendarData
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.dateScheduler.ensurePersisted
import entity.support.dateScheduler.isReminder
import entity.support.toInfo
import entity.support.toItem
import entity.toItem
import entity.support.toSubtask
import entity.type
import kotlin.collections.emptyList
import kotlin.collections.emptyMap
import org.welvitra.diary.appcore.entity.support.HabitModel
import utils.toSchedulingDate
import value.HabitRecordSlotState
import value.ScheduledItemInfo
import value.ScheduledItemType
import com.soywiz.klock.DateTime
import entity.Entity
import entity.Organizer
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.EntityData
import entity.support.Item
import entity.support.OrderableEntityData
import entity.support.OrganizableEntityData
import entity.support.Priority
import entity.support.RichContent
import entity.support.ScheduledItemSubtask
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.EventParticipant
import entity.support.dateScheduler.SchedulingDate
import entity.support.habit.HabitSlot
import entity.support.snapshot.ScheduledItemSubtaskSnapshot
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import value.CompletionAction
import value.SchedulingSpan
import entity.Habit
import entity.Objective
import entity.Task
import entity.support.UIItem
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.dateScheduler.SchedulingDateAndTime
import entity.support.ui.UIEmbedding
import entity.support.ui.UITask
import entity.support.ui.asSubtasks
import org.welvitra.diary.core.extensionFunction.distinctById
import component.externalCalendar.ExternalCalendarItem
import component.externalCalendar.GoogleCalendarEvent
import component.externalCalendar.asCalendarItemState
import component.externalCalendar.google.GoogleCalendarColors
import component.externalCalendar.googleColorId
import component.externalCalendar.note
import component.externalCalendar.start
import component.externalCalendar.end
import component.externalCalendar.date
import component.externalCalendar.runCases
import component.externalCalendar.toTimeOfDay
import entity.Person
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.data.NewItemInfo
import component.schedule.RepeatSchedule
import component.architecture.Either
import component.architecture.runCases
import entity.support.ui.UIScheduledItem
import entity.support.ui.UIScheduler
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import serializable.ScheduledItemInfoSerializable
import ui.UIScheduledItemInfo

/**
 * The editable data of a scheduled item of any kind; the fields a kind does not use keep their
 * defaults. entity is the habit of a habit record or the content of a pinned item, tracker the
 * tracker id of a tracker item, dayTheme the day theme id of a day theme.
 */
data class ScheduledItemData(
    override var dateCreated: DateTime,
    override var order: Double,
    var type: ScheduledItemType,
    var date: DateTimeDate?,
    var schedulingDate: SchedulingDate,
    var state: CalendarItemState? = null,
    var span: SchedulingSpan,
    var instanceInfo: SchedulerInstanceInfo? = null,
    var priority: Priority? = null,
    var note: RichContent = RichContent.empty(),
    var comment: RichContent = RichContent.empty(),
    var customTitle: String? = null,
    var timeOfDay: TimeOfDay = TimeOfDay.allDay(),
    var completableState: CompletableItemState? = null,
    var reminderTimes: List<TaskReminder> = emptyList(),
    var subtasks: List<ScheduledItemSubtask> = emptyList(),
    var subtaskSnapshots: List<ScheduledItemSubtaskSnapshot>? = null,
    var swatches: Swatch? = null,
    var onExternalCalendarData: OnExternalCalendarData? = null,
    var needUpdateToExternalCalendar: Boolean = false,
    var addToTimeline: Boolean? = null,
    override var organizers: List<Item<Organizer>> = emptyList(),
    var entity: Item<Entity>? = null,
    var tracker: String? = null,
    var dayTheme: String? = null,
    var participants: List<EventParticipant> = emptyList(),
    var slots: List<HabitRecordSlotState>? = null,
    var slotsConfig: List<HabitSlot>? = null,
    var itemsDoneUponCompletion: List<Item<Entity>>? = null,
    var actions: List<CompletionAction>? = null,
    var actionsOnCompletion: List<CompletionAction> = emptyList(),
    var doneUpTo: DateTimeDate? = null,
    var skippingDates: List<DateTimeDate> = emptyList()
) : EntityData<ScheduledItem>, OrderableEntityData<ScheduledItem>, OrganizableEntityData<ScheduledItem> {
    // Kotlin's data class copy is shallow, so the returned data shares its lists, rich content and
    // other nested objects with this one. Only reassigning a var on either side keeps the two
    // apart.
    override fun copy_(): EntityData<ScheduledItem> = copy()

    /**
     * An anticipated instance becomes the persisted instance of the same scheduler and date.
     */
    fun persisted(): ScheduledItemData = copy(instanceInfo = instanceInfo?.ensurePersisted())

    // Every factory here sets dateCreated to the current time, so the result always describes a
    // new record rather than an edit of a stored one. The instance info each factory passes
    // decides whether the item is an anticipated or custom instance of a scheduler, or a
    // standalone item (null).
    companion object {
        /**
         * A new item of the kind of [itemInfo], with its fields taken from the info. Planner items
         * start InEffect and OnDue (a non-completable regular reminder has no completable state),
         * with no subtask snapshots yet. [order], [timeOfDay] and [swatch] replace the info's
         * values when given ([swatch] only where the info has none).
         */
        private fun fromItemInfo(
            itemInfo: ScheduledItemInfo,
            instanceInfo: SchedulerInstanceInfo?,
            date: DateTimeDate?,
            schedulingDate: SchedulingDate,
            subtaskNodes: List<Embedding.SubtaskNode.Subtask>,
            owningHabitIds: Map<String, String>,
            order: Double? = null,
            timeOfDay: TimeOfDay? = null,
            swatch: Swatch? = null
        ): ScheduledItemData = when (itemInfo) {
            is ScheduledItemInfo.Planner.Reminder.Regular -> ScheduledItemData(
                dateCreated = dateTimeNow(),
                order = order ?: itemInfo.order,
                type = ScheduledItemType.Planner.Reminder.Regular,
                date = date,
                schedulingDate = schedulingDate,
                state = CalendarItemState.InEffect,
                span = itemInfo.span,
                instanceInfo = instanceInfo,
                priority = itemInfo.priority,
                note = itemInfo.note,
                customTitle = itemInfo.title,
                timeOfDay = timeOfDay ?: itemInfo.timeOfDay,
                completableState = if (itemInfo.completable) CompletableItemState.OnDue else null,
                reminderTimes = itemInfo.reminderTimes,
                subtasks = itemInfo.subtasks.mapNotNull { it.toSubtask(subtaskNodes, owningHabitIds) },
                subtaskSnapshots = emptyList(),
                swatches = itemInfo.swatch ?: swatch,
                addToTimeline = false,
                organizers = itemInfo.organizers,
                actionsOnCompletion = itemInfo.actionsOnCompletion
            )
            is ScheduledItemInfo.Planner.Reminder.HabitRecord -> ScheduledItemData(
                dateCreated = dateTimeNow(),
                order = order ?: itemInfo.order,
                type = ScheduledItemType.Planner.Reminder.HabitRecord,
                date = date,
                schedulingDate = schedulingDate,
                state = CalendarItemState.InEffect,
                span = itemInfo.span,
                instanceInfo = instanceInfo,
                priority = itemInfo.priority,
                customTitle = itemInfo.customTitle,
                timeOfDay = timeOfDay ?: itemInfo.timeOfDay,
                completableState = CompletableItemState.OnDue,
                entity = itemInfo.habit.toItem(HabitModel),
                slots = itemInfo.slots.map { HabitRecordSlotState.OnDue(slotId = it.id, reminder = it.reminder) },
                slotsConfig = itemInfo.slots
            )
            is ScheduledItemInfo.Planner.CalendarSession -> ScheduledItemData(
                dateCreated = dateTimeNow(),
                order = order ?: itemInfo.order,
                type = ScheduledItemType.Planner.CalendarSession,
                date = date,
                schedulingDate = schedulingDate,
                state = CalendarItemState.InEffect,
                span = itemInfo.span,
                instanceInfo = instanceInfo,
                priority = itemInfo.priority,
                note = itemInfo.note,
                customTitle = itemInfo.title,
                timeOfDay = timeOfDay ?: itemInfo.timeOfDay,
                completableState = CompletableItemState.OnDue,
                reminderTimes = itemInfo.reminderTimes,
                subtasks = itemInfo.subtasks.mapNotNull { it.toSubtask(subtaskNodes, owningHabitIds) },
                subtaskSnapshots = emptyList(),
                swatches = itemInfo.swatch ?: swatch,
                addToTimeline = itemInfo.addToTimeline,
                organizers = itemInfo.organizers,
                actionsOnCompletion = itemInfo.actionsOnCompletion
            )
            is ScheduledItemInfo.Planner.PinnedItem -> ScheduledItemData(
                dateCreated = dateTimeNow(),
                order = order ?: itemInfo.order,
                type = ScheduledItemType.Planner.PinnedItem,
                date = date,
                schedulingDate = schedulingDate,
                state = CalendarItemState.InEffect,
                span = itemInfo.span,
                instanceInfo = instanceInfo,
                timeOfDay = timeOfDay ?: itemInfo.timeOfDay,
                entity = itemInfo.content,
                itemsDoneUponCompletion = emptyList()
            )
            is ScheduledItemInfo.Tracker -> ScheduledItemData(
                dateCreated = dateTimeNow(),
                order = order ?: 0.0,
                type = ScheduledItemType.Tracker,
                date = date,
                schedulingDate = schedulingDate,
                state = CalendarItemState.InEffect,
                span = itemInfo.span,
                instanceInfo = instanceInfo,
                tracker = itemInfo.tracker,
                timeOfDay = timeOfDay ?: TimeOfDay.fromLocalTime(itemInfo.time),
                itemsDoneUponCompletion = emptyList()
            )
            is ScheduledItemInfo.DayTheme -> ScheduledItemData(
                dateCreated = dateTimeNow(),
                order = order ?: 0.0,
                type = ScheduledItemType.DayTheme,
                date = date,
                schedulingDate = schedulingDate,
                state = CalendarItemState.InEffect,
                span = itemInfo.span,
                instanceInfo = instanceInfo,
                dayTheme = itemInfo.theme,
                addToTimeline = false,
                itemsDoneUponCompletion = emptyList()
            )
            is ScheduledItemInfo.Planner.ExternalCalendar -> throw IllegalArgumentException("ScheduledItemData from an external calendar scheduler: $itemInfo")
        }

        /** The stored info behind a UI info (its jsonData). */
        private fun UIScheduledItemInfo.toItemInfo(): ScheduledItemInfo =
            parse(ScheduledItemInfoSerializable.serializer(), jsonData).toScheduledItemInfo()

        // The scheduling date is derived from the exact [date] rather than passed in. Day themes
        // carry no subtasks or habit owners, so empty ones are passed. No order is given, so
        // fromItemInfo falls back to 0.0 for a day theme.
        fun dayTheme(date: DateTimeDate, scheduler: Scheduler.DayTheme, instanceInfo: SchedulerInstanceInfo): ScheduledItemData =
            fromItemInfo(scheduler.itemInfo, instanceInfo, date, date.toSchedulingDate(), emptyList(), emptyMap())

        // Unlike a day theme, the scheduling date is passed separately from [date]. The
        // scheduler's own order is passed because a tracker info has none; without it fromItemInfo
        // would use 0.0. The time of day comes from the info's local time.
        fun tracker(date: DateTimeDate, schedulingDate: SchedulingDate, scheduler: Scheduler.Tracker, instanceInfo: SchedulerInstanceInfo): ScheduledItemData =
            fromItemInfo(scheduler.itemInfo, instanceInfo, date, schedulingDate, emptyList(), emptyMap(), order = scheduler.order)

        /**
         * [item] is the stored info (left) or the UI info (right); [parent] the scheduler instance
         * it belongs to. A deactivated item is stored Dismissed.
         */
        fun pinnedItem(
            item: Either<ScheduledItemInfo.Planner.PinnedItem, UIScheduledItemInfo.Planner.PinnedItem>,
            parent: SchedulerInstanceInfo?,
            date: DateTimeDate?,
            scheduledDate: SchedulingDate,
            plannerOrder: Double?,
            isDeactivated: Boolean? = null
        ): ScheduledItemData {
            // The right case is parsed back from the UI info's JSON into the stored info. The cast
            // throws ClassCastException if that JSON describes another kind of item info.
            val info = item.runCases({ it }, { it.toItemInfo() as ScheduledItemInfo.Planner.PinnedItem })
            // Pinned items take no subtasks, so empty nodes and habit owners are passed. A null
            // [plannerOrder] keeps the order stored in the info.
            return fromItemInfo(info, parent, date, scheduledDate, emptyList(), emptyMap(), order = plannerOrder).apply {
                // Only an explicit true dismisses the item. Both null and false leave the InEffect
                // state that fromItemInfo set.
                if (isDeactivated == true) state = CalendarItemState.Dismissed
            }
        }

        // The UI info is parsed from its JSON into the stored info first, so that JSON decides
        // whether a regular or a habit-record reminder is built. [swatch] only fills in where the
        // parsed info has no swatch of its own, and a habit record ignores it entirely. A null
        // [order] keeps the info's order.
        fun reminder(
            info: UIScheduledItemInfo.Planner.Reminder,
            instanceInfo: SchedulerInstanceInfo?,
            date: DateTimeDate?,
            schedulingDate: SchedulingDate,
            subtaskNodes: List<Embedding.SubtaskNode.Subtask>,
            order: Double?,
            swatch: Swatch? = null,
            owningHabitIds: Map<String, String> = emptyMap()
        ): ScheduledItemData =
            fromItemInfo(info.toItemInfo(), instanceInfo, date, schedulingDate, subtaskNodes, owningHabitIds, order = order, swatch = swatch)

        // Same path as reminder, but the stored session info is used directly with no JSON
        // parsing. [swatch] only fills in a missing info swatch, and a null [order] keeps the
        // info's order.
        fun fromBaseSessionInfo(
            instanceInfo: SchedulerInstanceInfo?,
            info: ScheduledItemInfo.Planner.CalendarSession,
            date: DateTimeDate?,
            schedulingDate: SchedulingDate,
            subtaskNodes: List<Embedding.SubtaskNode.Subtask>,
            order: Double?,
            swatch: Swatch? = null,
            owningHabitIds: Map<String, String> = emptyMap()
        ): ScheduledItemData =
            fromItemInfo(info, instanceInfo, date, schedulingDate, subtaskNodes, owningHabitIds, order = order, swatch = swatch)

        /** The anticipated instance of a reminder scheduler on [fromDate]. */
        fun anticipatedReminder(
            uiScheduler: UIScheduler.Reminder,
            fromDate: DateTimeDate,
            subtaskNodes: List<Embedding.SubtaskNode.Subtask> = emptyList(),
            owningHabitIds: Map<String, String> = emptyMap()
        ): ScheduledItemData = fromItemInfo(
            uiScheduler.entity.itemInfo,
            SchedulerInstanceInfo.Anticipated(uiScheduler.entity.id, fromDate),
            fromDate, fromDate.toSchedulingDate(), subtaskNodes, owningHabitIds
        )

        /** The anticipated instance of a calendar session scheduler on [date]. */
        fun anticipatedBaseSession(
            date: DateTimeDate,
            scheduler: Scheduler.CalendarSession,
            subtaskNodes: List<Embedding.SubtaskNode.Subtask>,
            owningHabitIds: Map<String, String>
        ): ScheduledItemData = fromItemInfo(
            scheduler.itemInfo,
            SchedulerInstanceInfo.Anticipated(scheduler.id, date),
            date, date.toSchedulingDate(), subtaskNodes, owningHabitIds
        )

        /**
         * A custom instance of the scheduler, outside its repeat, on [date] or [schedulingDate];
         * [order] and [timeOfDay] replace the scheduler's values when given.
         */
        fun persistCustom(
            date: DateTimeDate?,
            schedulingDate: SchedulingDate,
            uiScheduler: UIScheduler,
            subtaskNodes: List<Embedding.SubtaskNode.Subtask>,
            order: Double?,
            timeOfDay: TimeOfDay?,
            owningHabitIds: Map<String, String>
        ): ScheduledItemData = fromItemInfo(
            uiScheduler.entity.itemInfo,
            SchedulerInstanceInfo.Persisted.Custom(uiScheduler.entity.id),
            date, schedulingDate, subtaskNodes, owningHabitIds, order = order, timeOfDay = timeOfDay
        )

        /**
         * A new, standalone copy of [entity]'s item (no scheduler instance) on the given date,
         * span, time of day and order (a null span or order keeps the item's), started again:
         * InEffect, OnDue where it is completable and habit slots OnDue. [note] replaces the note
         * when given; with [removeCompletedSubtasks], the completed subtasks are left out.
         */
        fun duplicate(
            entity: UIScheduledItem,
            span: SchedulingSpan?,
            note: RichContent?,
            schedulingDate: SchedulingDate,
            dateToUseAfterFinish: DateTimeDate?,
            timeOfDay: TimeOfDay,
            removeCompletedSubtasks: Boolean = false,
            order: Double?
        ): ScheduledItemData = entity.entity.toData().apply {
            // The copy is a new record, so its creation time is reset even though toData carried
            // over the original's.
            dateCreated = dateTimeNow()
            // A null order leaves the original's order in place.
            if (order != null) this.order = order
            // The concrete date is overwritten unconditionally, including with null.
            date = dateToUseAfterFinish
            this.schedulingDate = schedulingDate
            // A null span keeps the original's span; the time of day, by contrast, is always
            // replaced.
            if (span != null) this.span = span
            this.timeOfDay = timeOfDay
            // Clearing the instance info makes the copy standalone, so it is not an instance of
            // any scheduler on any date.
            instanceInfo = null
            // Whatever the original's calendar state was, for example Dismissed, the copy starts
            // InEffect.
            state = CalendarItemState.InEffect
            // A null note keeps the original's note.
            if (note != null) this.note = note
            // Only completable items are reset. A non-completable regular reminder keeps its null
            // state, so duplicating never makes it completable, while an ended completable item
            // returns to OnDue.
            if (completableState != null) completableState = CompletableItemState.OnDue
            // toData leaves this list null for habit records, pinned items, trackers and day
            // themes, and a null list stays null here. A present list is emptied, so the copy
            // starts with no snapshots.
            if (subtaskSnapshots != null) subtaskSnapshots = emptyList()
            // Each habit slot keeps its id and reminder but returns to OnDue. For kinds without
            // slots, the null passes through the safe call.
            slots = slots?.map { HabitRecordSlotState.OnDue(it.slotId, it.reminder) }
            // Uses isCompleted below, under which Once subtask nodes always stay. Example:
            // subtasks [ended item, OnDue repeatable, Once] become [OnDue repeatable, Once].
            // Without the flag, every subtask is kept with the state it had.
            if (removeCompletedSubtasks) subtasks = subtasks.filterNot { it.isCompleted() }
            // doneUpTo and skippingDates are reset, so the copy carries neither value from the
            // original.
            doneUpTo = null
            skippingDates = emptyList()
        }

        /** Whether a subtask of an item is done (completed or dismissed). */
        private fun ScheduledItemSubtask.isCompleted(): Boolean = when (this) {
            is ScheduledItemSubtask.CompletableItem -> item.state is CompletableItemState.Ended
            is ScheduledItemSubtask.HabitCompletion -> state !is HabitRecordSlotState.OnDue
            is ScheduledItemSubtask.SubtaskNode.Repeatable -> state is CompletableItemState.Ended
            is ScheduledItemSubtask.SubtaskNode.HabitSubtask -> state is CompletableItemState.Ended
            is ScheduledItemSubtask.SubtaskNode.Once -> false
        }

        /**
         * A new calendar session with the reminder's title, date, time, note and organizers.
         * [subtasks] (the habit completions of a habit record reminder) replace the reminder's
         * subtasks when given.
         */
        fun convertToSessionFromReminder(reminder: UIScheduledItem.Planner.Reminder, subtasks: List<ScheduledItemSubtask>?): ScheduledItemData =
            reminder.entity.toData().apply {
                // The result is a new record with a fresh creation time and no scheduler instance,
                // regardless of where the reminder came from.
                dateCreated = dateTimeNow()
                // Only the type changes here. Date, scheduling date, span, time of day, note,
                // reminder times, organizers and actions come over unchanged from toData.
                type = ScheduledItemType.Planner.CalendarSession
                instanceInfo = null
                state = CalendarItemState.InEffect
                // The title comes from the UI reminder's displayingTitle, not from the customTitle
                // that toData copied.
                customTitle = reminder.displayingTitle
                // toData gives a habit record no swatch, so the swatch and the priority are read
                // from the UI reminder instead.
                swatches = reminder.swatch
                priority = reminder.priority
                // Sessions are always completable, so even a non-completable regular reminder
                // becomes OnDue, and an ended reminder is restarted.
                completableState = CompletableItemState.OnDue
                // When null, the subtasks from toData stay: a regular reminder's own list, or an
                // empty list for a habit record, since toData gives habit records no subtasks.
                if (subtasks != null) this.subtasks = subtasks
                subtaskSnapshots = emptyList()
                // The habit reference, slot states and slot configuration belong only to habit
                // records. Clearing all three leaves the session with no habit fields.
                entity = null
                slots = null
                slotsConfig = null
            }

        /** A new regular reminder with the session's title, date, time, note and subtasks. */
        fun convertToReminderFromSession(session: UIScheduledItem.Planner.CalendarSession): ScheduledItemData =
            session.entity.toData().apply {
                // As with the opposite conversion, the result is a new standalone record with a
                // fresh creation time.
                dateCreated = dateTimeNow()
                // The result is a regular reminder whatever the session was. Note, subtasks,
                // swatch, priority, organizers, reminder times and actions come over from toData.
                type = ScheduledItemType.Planner.Reminder.Regular
                instanceInfo = null
                state = CalendarItemState.InEffect
                // The title comes from the UI session's displayingTitle rather than the stored
                // customTitle.
                customTitle = session.displayingTitle
                // The reminder is completable and OnDue even if the session had ended.
                completableState = CompletableItemState.OnDue
                subtaskSnapshots = emptyList()
                // The comment and participants, which toData fills only for sessions, are cleared,
                // and so are the external-calendar link and its update flag.
                comment = RichContent.empty()
                participants = emptyList()
                onExternalCalendarData = null
                needUpdateToExternalCalendar = false
                // Set to false, the same value fromItemInfo gives new regular reminders.
                addToTimeline = false
            }

        /**
         * A new calendar session from a draft of [task], on [dateAndTime] ([session] is its
         * concrete date); the task joins the draft's organizers and lends its swatch when the
         * draft has none.
         */
        fun fromDraftSession(
            draftSession: CalendarSessionInfo.Draft,
            task: Task,
            dateAndTime: SchedulingDateAndTime,
            session: DateTimeDate?,
            subtasks: List<Embedding.SubtaskNode.Subtask>
        ): ScheduledItemData = fromDraft(draftSession, (draftSession.organizers + task.toItem()).distinct(), dateAndTime, session, subtasks).apply {
            // The task was appended to the draft's organizers, and distinct() drops it again when
            // the draft already lists it. The task's swatch is only a fallback: a swatch that
            // fromDraft took from the draft wins.
            if (swatches == null) swatches = task.swatch
        }

        /** A new calendar session holding the task's content, on [dateAndTime] ([date] is its concrete date). */
        fun convertToSessionFromTask(task: UITask, dateAndTime: SchedulingDateAndTime, date: DateTimeDate?): ScheduledItemData {
            // The draft is derived from the task itself. Its organizers pass through unchanged,
            // and no subtask nodes are given.
            val draft = CalendarSessionInfo.draftFromTask(task)
            // Because the node list is empty, each draft subtask is resolved by toSubtask against
            // no nodes, and those it maps to null are dropped.
            return fromDraft(draft, draft.organizers, dateAndTime, date, emptyList())
        }

        // Builds a standalone calendar session from a draft. The scheduling date, time of day and
        // skipped dates come from [dateAndTime], whose span wins over the draft's when set; the
        // content fields come from the draft. Order is always 0.0. The session starts InEffect and
        // OnDue with no snapshots. Draft subtasks that toSubtask maps to null, given
        // [subtaskNodes], are dropped.
        private fun fromDraft(
            draft: CalendarSessionInfo.Draft,
            organizers: List<Item<Organizer>>,
            dateAndTime: SchedulingDateAndTime,
            date: DateTimeDate?,
            subtaskNodes: List<Embedding.SubtaskNode.Subtask>
        ): ScheduledItemData = ScheduledItemData(
            dateCreated = dateTimeNow(),
            order = 0.0,
            type = ScheduledItemType.Planner.CalendarSession,
            date = date,
            schedulingDate = dateAndTime.date,
            state = CalendarItemState.InEffect,
            span = dateAndTime.span ?: draft.span,
            priority = draft.priority,
            note = draft.note,
            comment = draft.comment,
            customTitle = draft.title,
            timeOfDay = dateAndTime.timeOfDay,
            completableState = CompletableItemState.OnDue,
            reminderTimes = draft.reminderTimes,
            subtasks = draft.subtasks.mapNotNull { it.toSubtask(subtaskNodes) },
            subtaskSnapshots = emptyList(),
            swatches = draft.swatch,
            addToTimeline = draft.addToTimeline,
            organizers = organizers,
            skippingDates = dateAndTime.skippingDates
        )

        /**
         * The leaf subtasks of the picked nodes: habit subtasks point at their owning habit (else
         * the node's parent), the others are repeatable or once as the node is.
         */
        private fun subtasksOfNodes(uiNodes: List<UIEmbedding.SubtaskNode>, owningHabitIds: Map<String, String>): List<ScheduledItemSubtask> =
            uiNodes.flatMap { it.asSubtasks() }.map {
                // Habit subtasks need the habit that owns them. [owningHabitIds] is looked up by
                // the subtask's entity id, and when the id is missing, the node's parent entity id
                // is used. Example: a habit node e1 under parent p1 with map {e1→h9} gets owner
                // h9; with an empty map it gets p1. Regular nodes become Repeatable (OnDue) or
                // Once. distinctById then drops any subtask whose id was already seen among the
                // flattened leaves.
                when (it) {
                    is UIEmbedding.SubtaskNode.Subtask.Habit -> ScheduledItemSubtask.SubtaskNode.HabitSubtask(it.entityId, owningHabitIds[it.entityId] ?: it.parent.entity.id, CompletableItemState.OnDue)
                    is UIEmbedding.SubtaskNode.Subtask.Regular -> if (it.repeatable) ScheduledItemSubtask.SubtaskNode.Repeatable(it.entityId, CompletableItemState.OnDue) else ScheduledItemSubtask.SubtaskNode.Once(it.entityId)
                }
            }.distinctById()

        /**
         * A planner item of [type] for picked subtask nodes of [parent]: titled after the single
         * node, else after the deepest common path entry; organized under [parent].
         */
        private fun fromSubtaskNodes(
            type: ScheduledItemType.Planner,
            uiNodes: List<UIEmbedding.SubtaskNode>,
            commonPath: List<UIItem.Valid<Entity>>,
            schedule: SchedulingDateAndTime,
            parent: Objective,
            order: Double?,
            owningHabitIds: Map<String, String>
        ): ScheduledItemData = ScheduledItemData(
            dateCreated = dateTimeNow(),
            order = order ?: 0.0,
            type = type,
            date = (schedule.date as? SchedulingDate.Date.Exact)?.date,
            schedulingDate = schedule.date,
            state = CalendarItemState.InEffect,
            span = schedule.span ?: SchedulingSpan.oneDay(),
            priority = Priority.MEDIUM,
            customTitle = uiNodes.singleOrNull()?.title ?: commonPath.lastOrNull()?.title,
            timeOfDay = schedule.timeOfDay,
            completableState = CompletableItemState.OnDue,
            subtasks = subtasksOfNodes(uiNodes, owningHabitIds),
            subtaskSnapshots = emptyList(),
            swatches = parent.swatch,
            addToTimeline = false,
            organizers = listOf(parent.toItem()),
            actionsOnCompletion = listOf(CompletionAction.CompleteSubtasks()),
            skippingDates = schedule.skippingDates
        )

        // Session variant of fromSubtaskNodes. The picked leaves become the session's subtasks,
        // the session carries the CompleteSubtasks action, and [parent] is its only organizer.
        fun calendarSessionFromSubtaskNodes(
            uiNodes: List<UIEmbedding.SubtaskNode>,
            commonPath: List<UIItem.Valid<Entity>>,
            schedule: SchedulingDateAndTime,
            parent: Objective,
            order: Double?,
            owningHabitIds: Map<String, String>
        ): ScheduledItemData = fromSubtaskNodes(ScheduledItemType.Planner.CalendarSession, uiNodes, commonPath, schedule, parent, order, owningHabitIds)

        // Regular-reminder variant, identical to the session variant apart from the type. The
        // reminder is therefore completable (OnDue), carries the CompleteSubtasks action and has a
        // MEDIUM priority.
        fun regularReminderFromSubtaskNodes(
            uiNodes: List<UIEmbedding.SubtaskNode>,
            commonPath: List<UIItem.Valid<Entity>>,
            schedule: SchedulingDateAndTime,
            parent: Objective,
            order: Double?,
            owningHabitIds: Map<String, String>
        ): ScheduledItemData = fromSubtaskNodes(ScheduledItemType.Planner.Reminder.Regular, uiNodes, commonPath, schedule, parent, order, owningHabitIds)

        /** A single habit record reminder of [habit] with the given slots, all OnDue. */
        fun habitRecordFromSubtaskNodes(schedule: SchedulingDateAndTime, habit: Habit, slots: List<HabitSlot>, order: Double?): ScheduledItemData = ScheduledItemData(
            dateCreated = dateTimeNow(),
            order = order ?: habit.order,
            type = ScheduledItemType.Planner.Reminder.HabitRecord,
            date = (schedule.date as? SchedulingDate.Date.Exact)?.date,
            schedulingDate = schedule.date,
            state = CalendarItemState.InEffect,
            span = schedule.span ?: SchedulingSpan.oneDay(),
            priority = Priority.MEDIUM,
            timeOfDay = schedule.timeOfDay,
            completableState = CompletableItemState.OnDue,
            entity = habit.toItem(),
            slots = slots.map { HabitRecordSlotState.OnDue(slotId = it.id, reminder = it.reminder) },
            slotsConfig = slots,
            skippingDates = schedule.skippingDates
        )

        /**
         * A new item imported from an external calendar item of [scheduler]: a regular reminder
         * for reminders (or when the calendar imports events as reminders), else a calendar
         * session; with the item's title, time, note and color, and the participants as
         * organizers. It belongs to no scheduler instance; [onExternalCalendarData] links it.
         */
        fun fromExternalCalendarItem(
            externalItem: ExternalCalendarItem,
            scheduler: Scheduler.ExternalCalendar,
            participants: List<Person>,
            onExternalCalendarData: OnExternalCalendarData
        ): ScheduledItemData {
            // The scheduler's info is read once. Its priority, default block, swatch and the two
            // import settings feed the fields below.
            val info = scheduler.itemInfo
            // An item the external calendar itself marks as a reminder always becomes a reminder;
            // otherwise the scheduler's setting decides. Example: an event with
            // importEventsAsReminders set to false becomes a calendar session.
            val asReminder = onExternalCalendarData.isReminder || info.importEventsAsReminders
            // The start date is both the concrete date and the exact scheduling date. The span
            // runs from it to the date of the item's end.
            val date = externalItem.time.start.date
            // The state is chosen per external item case: one case maps its own state directly,
            // two cases dismiss canceled items, and one is always InEffect. A Google color id that
            // GoogleCalendarColors resolves wins over the scheduler's swatch. The organizers are
            // the scheduler's plus one per participant, with duplicates removed.
            return ScheduledItemData(
                dateCreated = dateTimeNow(),
                order = 0.0,
                type = if (asReminder) ScheduledItemType.Planner.Reminder.Regular else ScheduledItemType.Planner.CalendarSession,
                date = date,
                schedulingDate = date.toSchedulingDate(),
                state = externalItem.runCases(
                    { it.state.asCalendarItemState },
                    { if (it.isCanceled) CalendarItemState.Dismissed else CalendarItemState.InEffect },
                    { CalendarItemState.InEffect },
                    { if (it.isCancelled) CalendarItemState.Dismissed else CalendarItemState.InEffect }
                ),
                span = SchedulingSpan.fromDates(date, externalItem.time.end.date),
                priority = info.priority,
                note = externalItem.note?.let { RichContent.fromExternalCalendarNote(it, externalItem is GoogleCalendarEvent) } ?: RichContent.empty(),
                customTitle = externalItem.title,
                timeOfDay = externalItem.time.toTimeOfDay(info.defaultBlock),
                completableState = when {
                    // An Apple reminder mirrors its own completion flag, whatever the import
                    // settings say.
                    externalItem is AppleCalendarItem.Reminder -> if (externalItem.completed) CompletableItemState.Ended.Completed else CompletableItemState.OnDue
                    // An item imported as a reminder is non-completable (null state) only when the
                    // scheduler asks for it. Everything else, sessions included, starts OnDue.
                    asReminder && info.eventsAsNonCompletableReminders -> null
                    else -> CompletableItemState.OnDue
                },
                subtaskSnapshots = emptyList(),
                swatches = externalItem.googleColorId?.let { GoogleCalendarColors.eventColor(it)?.toSwatch() } ?: info.swatch,
                onExternalCalendarData = onExternalCalendarData,
                needUpdateToExternalCalendar = false,
                addToTimeline = false,
                organizers = (scheduler.organizers + participants.map { it.toItem() }).distinct()
            )
        }

        /**
         * The scheduling date of a new item: the info's start date, else [date], else a day with
         * the info's block, else today.
         */
        private fun newItemSchedulingDate(newItemInfo: NewItemInfo, date: DateTimeDate?): SchedulingDate =
            newItemInfo.dateStart ?: date?.toSchedulingDate() ?: newItemInfo.timeOfDay?.block?.let {
                // This branch is reached only when the info has no start date, [date] is null and
                // the info's time of day has a block. Without a block, the exact current date is
                // used.
                SchedulingDate.Date.Flexible.DayWithBlock(DateTimeDate.yesterday(), it)
            } ?: SchedulingDate.Date.Exact(DateTimeDate())

        /**
         * A new planner item of [type] from what a new-item screen was opened with: its title,
         * organizers, time, priority, subtasks, text and reminders (a calendar session also
         * reminds on time). A habit suggestion [draft] gives a session its title, note, subtasks,
         * reminders, organizers, swatch, priority and comment instead.
         */
        private fun fromNewItemInfo(
            type: ScheduledItemType,
            newItemInfo: NewItemInfo,
            title: String?,
            organizers: List<Item<Organizer>>,
            date: DateTimeDate?,
            schedulingDate: SchedulingDate,
            swatch: Swatch?,
            draft: CalendarSessionInfo.Draft?
        ): ScheduledItemData {
            // The fields shared by every planner type are set first. Type-specific fields and then
            // the draft are applied on top, so the draft overrides both the screen input and the
            // defaults. When the screen gave nothing, the defaults are a one-day span, MEDIUM
            // priority, an all-day time, order 0.0 and the CompleteSubtasks action. The rich text
            // is preferred over the plain text. A session gets an on-time reminder placed before
            // the screen's reminders.
            val data = ScheduledItemData(
                dateCreated = dateTimeNow(),
                order = newItemInfo.order ?: 0.0,
                type = type,
                date = date,
                schedulingDate = schedulingDate,
                state = CalendarItemState.InEffect,
                span = newItemInfo.schedulingSpan ?: SchedulingSpan.oneDay(),
                priority = newItemInfo.priority ?: Priority.MEDIUM,
                note = newItemInfo.textRich ?: RichContent.fromPlainText(newItemInfo.text),
                customTitle = title,
                timeOfDay = newItemInfo.timeOfDay ?: TimeOfDay.allDay(),
                completableState = CompletableItemState.OnDue,
                reminderTimes = if (type == ScheduledItemType.Planner.CalendarSession) listOf(TaskReminder.onTime()) + newItemInfo.reminders else newItemInfo.reminders,
                subtasks = newItemInfo.subtasks,
                subtaskSnapshots = emptyList(),
                swatches = newItemInfo.color?.toSwatch() ?: swatch,
                addToTimeline = false,
                organizers = organizers.distinct(),
                actionsOnCompletion = newItemInfo.actions ?: listOf(CompletionAction.CompleteSubtasks())
            )
            // Only the four planner types are accepted; trackers, day themes and any other type
            // throw IllegalArgumentException.
            when (type) {
                // Sessions and regular reminders need nothing beyond the shared fields.
                ScheduledItemType.Planner.CalendarSession, ScheduledItemType.Planner.Reminder.Regular -> {}
                ScheduledItemType.Planner.Reminder.HabitRecord -> {
                    // A missing slot count means one slot. Each placeholder gets an OnDue state
                    // with the same id and reminder, which keeps slots and slotsConfig
                    // index-aligned. Example: a slotCount of 3 gives three placeholders and three
                    // OnDue states.
                    val slots = List(newItemInfo.slotCount ?: 1) { HabitSlot.placeholder() }
                    // The habit is the item the screen was opened for, else its parent entity.
                    // With neither, the call throws IllegalArgumentException.
                    data.entity = (newItemInfo.forItem ?: newItemInfo.parentEntity)
                        ?: throw IllegalArgumentException("A new habit record needs its habit: $newItemInfo")
                    data.slotsConfig = slots
                    data.slots = slots.map { HabitRecordSlotState.OnDue(slotId = it.id, reminder = it.reminder) }
                }
                ScheduledItemType.Planner.PinnedItem -> {
                    // A pinned item's content is resolved the same way as a habit record's habit,
                    // and also throws when both are missing.
                    data.entity = (newItemInfo.forItem ?: newItemInfo.parentEntity)
                        ?: throw IllegalArgumentException("A new pinned item needs its content: $newItemInfo")
                    // A pinned item is not completable, so the OnDue state set above is removed.
                    data.completableState = null
                }
                else -> throw IllegalArgumentException("A new item of type $type from a new-item screen")
            }
            // A habit suggestion draft is applied last, whatever the type. For a pinned item this
            // leaves the completable state null while still overwriting the title and other
            // content fields.
            if (draft != null) data.apply {
                // The draft's title, note and comment replace the screen's unconditionally, even
                // when they are null or empty.
                customTitle = draft.title
                note = draft.note
                comment = draft.comment
                // Draft subtasks are resolved with no subtask nodes, so any that toSubtask maps to
                // null are dropped. They replace the screen's subtasks rather than joining them.
                subtasks = draft.subtasks.mapNotNull { it.toSubtask(emptyList()) }
                reminderTimes = draft.reminderTimes
                // Organizers are merged instead of replaced: the screen's come first, then the
                // draft's, with duplicates removed.
                this.organizers = (this.organizers + draft.organizers).distinct()
                // Unlike the fields around it, the swatch is replaced only when the draft has one,
                // so a null draft swatch keeps the screen color or the fallback.
                if (draft.swatch != null) swatches = draft.swatch
                priority = draft.priority
                addToTimeline = draft.addToTimeline
            }
            // The same instance built at the start is returned, with the type-specific and draft
            // changes applied to it in place.
            return data
        }

        /**
         * A new calendar session under [parent], titled after it, on [dateTime] (the concrete date
         * of the info's start date).
         */
        fun customSessionForParent(
            parent: Objective,
            parentSwatch: Swatch?,
            dateTime: DateTimeDate?,
            newItemInfo: NewItemInfo,
            habitSuggestionDraft: CalendarSessionInfo.Draft?
        ): ScheduledItemData = fromNewItemInfo(
            ScheduledItemType.Planner.CalendarSession,
            newItemInfo.copy(timeOfDay = newItemInfo.timeOfDay ?: parent.defaultTimeOfDay),
            parent.title,
            newItemInfo.organizers + parent.organizers + parent.toItem(),
            dateTime,
            newItemSchedulingDate(newItemInfo, dateTime),
            parentSwatch,
            habitSuggestionDraft
        )

        /**
         * A new item of [planItemType] from a quick add, on [date]; without a start date it takes
         * [defaultDateIfNoRepeatForDateNotSet] when there is no [repeat].
         */
        fun customFromNewItemInfo(
            planItemType: ScheduledItemType,
            newItemInfo: NewItemInfo,
            date: DateTimeDate?,
            defaultDateIfNoRepeatForDateNotSet: SchedulingDate?,
            repeat: RepeatSchedule?,
            habitSuggestionDraft: CalendarSessionInfo.Draft?
        ): ScheduledItemData = fromNewItemInfo(
            planItemType,
            newItemInfo,
            newItemInfo.title.takeIf { it.isNotBlank() },
            newItemInfo.organizers,
            date,
            newItemInfo.dateStart ?: (if (repeat == null) defaultDateIfNoRepeatForDateNotSet else null) ?: newItemSchedulingDate(newItemInfo, date),
            null,
            habitSuggestionDraft
        )

        /** A custom instance of a reminder scheduler on [date]. */
        fun customReminder(
            date: DateTimeDate,
            uiScheduler: UIScheduler.Reminder,
            subtaskNodes: List<Embedding.SubtaskNode.Subtask>,
            owningHabitIds: Map<String, String>
        ): ScheduledItemData = persistCustom(date, date.toSchedulingDate(), uiScheduler, subtaskNodes, null, null, owningHabitIds)
    }
}

/**
 * Flattens an existing item into editable data, with one branch per item kind and the creation
 * time copied from its metadata. Fields a kind has no counterpart for stay at their defaults. The
 * snapshot list is null for habit records, pinned items, trackers and day themes, and the copy
 * factories rely on that when they reset snapshots only where a list exists. A day theme's
 * scheduling date is rebuilt from its exact date.
 */
fun ScheduledItem.toData(): ScheduledItemData {
    // The when is used as an expression with no else branch, so the compiler requires a branch for
    // every item kind.
    return when (this) {
        is ScheduledItem.Planner.Reminder.Regular -> ScheduledItemData(
            dateCreated = metaData.dateCreated,
            order = order,
            type = type,
            date = date,
            schedulingDate = schedulingDate,
            state = state,
            span = span,
            instanceInfo = instanceInfo,
            priority = priority,
            note = note,
            customTitle = title,
            timeOfDay = timeOfDay,
            completableState = completableState,
            reminderTimes = reminderTimes,
            subtasks = subtasks,
            subtaskSnapshots = subtaskSnapshots,
            swatches = swatch,
            onExternalCalendarData = onExternalCalendarData,
            needUpdateToExternalCalendar = needUpdateToExternalCalendar,
            addToTimeline = addToTimeline,
            organizers = organizers,
            slotsConfig = null,
            itemsDoneUponCompletion = null,
            actionsOnCompletion = actionsOnCompletion,
            doneUpTo = doneUpTo,
            skippingDates = skippingDates
        )
        is ScheduledItem.Planner.Reminder.HabitRecord -> ScheduledItemData(
            dateCreated = metaData.dateCreated,
            order = order,
            type = type,
            entity = habit.toItem(HabitModel),
            date = date,
            schedulingDate = schedulingDate,
            state = state,
            span = span,
            instanceInfo = instanceInfo,
            priority = priority,
            subtaskSnapshots = null,
            slots = slots,
            slotsConfig = slotsConfig,
            itemsDoneUponCompletion = null,
            doneUpTo = doneUpTo,
            skippingDates = skippingDates,
            timeOfDay = timeOfDay,
            completableState = completableState,
            organizers = organizers,
            customTitle = customTitle
        )
        is ScheduledItem.Planner.CalendarSession -> ScheduledItemData(
            dateCreated = metaData.dateCreated,
            order = order,
            type = type,
            date = date,
            schedulingDate = schedulingDate,
            state = state,
            span = span,
            instanceInfo = instanceInfo,
            priority = priority,
            note = note,
            customTitle = customTitle,
            timeOfDay = timeOfDay,
            completableState = completableState,
            participants = participants,
            comment = comment,
            swatches = swatch,
            onExternalCalendarData = onExternalCalendarData,
            reminderTimes = reminderTimes,
            subtasks = subtasks,
            subtaskSnapshots = subtaskSnapshots,
            addToTimeline = addToTimeline,
            slotsConfig = null,
            itemsDoneUponCompletion = null,
            doneUpTo = doneUpTo,
            skippingDates = skippingDates,
            organizers = organizers,
            actionsOnCompletion = actionsOnCompletion
        )
        is ScheduledItem.Planner.PinnedItem -> ScheduledItemData(
            dateCreated = metaData.dateCreated,
            order = order,
            type = type,
            date = date,
            schedulingDate = schedulingDate,
            state = state,
            span = span,
            instanceInfo = instanceInfo,
            timeOfDay = timeOfDay,
            entity = content,
            subtaskSnapshots = null,
            slotsConfig = null,
            itemsDoneUponCompletion = emptyList(),
            doneUpTo = doneUpTo,
            skippingDates = skippingDates
        )
        is ScheduledItem.Tracker -> ScheduledItemData(
            dateCreated = metaData.dateCreated,
            order = order,
            type = type,
            date = date,
            schedulingDate = schedulingDate,
            state = state,
            span = span,
            instanceInfo = instanceInfo,
            tracker = tracker,
            timeOfDay = timeOfDay,
            subtaskSnapshots = null,
            slotsConfig = null,
            itemsDoneUponCompletion = emptyList(),
            doneUpTo = doneUpTo,
            skippingDates = skippingDates
        )
        is ScheduledItem.DayTheme -> ScheduledItemData(
            dateCreated = metaData.dateCreated,
            order = order,
            type = type,
            date = date,
            schedulingDate = date.toSchedulingDate(),
            state = state,
            span = span,
            instanceInfo = instanceInfo,
            dayTheme = dayTheme,
            priority = null,
            addToTimeline = false,
            subtaskSnapshots = null,
            slotsConfig = null,
            itemsDoneUponCompletion = emptyList(),
            doneUpTo = doneUpTo,
            skippingDates = skippingDates,
            completableState = null
        )
    }
}

/**
 * Applies the changes between the item info of [existing] and [updated] schedulers to this data.
 * A field is replaced with the updated value only while it still holds the value of [existing].
 */
fun ScheduledItemData.updatedWithItemInfo(
    existing: Scheduler,
    updated: Scheduler,
    subtaskNodes: List<Embedding.SubtaskNode.Subtask>,
    owningHabits: Map<String, String> = emptyMap()
) {
    // Both infos are read up front, and each branch casts them to the kind of [updated].
    // [existing] must therefore be a scheduler of the same kind, otherwise a ClassCastException is
    // thrown.
    val existingInfo = existing.itemInfo
    val updatedInfo = updated.itemInfo
    // Only reminder, calendar session, external calendar and pinned item schedulers are handled;
    // trackers, day themes and any other kind throw UnsupportedOperationException.
    when (updated) {
        is Scheduler.Reminder -> {
            // The cast picks the reminder kind from the updated info, and the existing info is
            // then cast to that same kind.
            when (updatedInfo as ScheduledItemInfo.Planner.Reminder) {
                is ScheduledItemInfo.Planner.Reminder.HabitRecord -> {
                    existingInfo as ScheduledItemInfo.Planner.Reminder.HabitRecord
                    updatedInfo as ScheduledItemInfo.Planner.Reminder.HabitRecord
                    // Each guarded field follows one rule: replace it only while it equals the old
                    // info's value. Example: an item title 'Read' with old info 'Read' and new
                    // info 'Read 20 pages' becomes 'Read 20 pages'; an item renamed to 'Read
                    // novel' keeps its own title.
                    this.customTitle =
                        if (this.customTitle == existingInfo.customTitle) updatedInfo.customTitle else this.customTitle
                    this.timeOfDay =
                        if (this.timeOfDay == existingInfo.timeOfDay) updatedInfo.timeOfDay else this.timeOfDay
                    this.span = if (this.span == existingInfo.span) updatedInfo.span else this.span
                    // The slot configuration is always replaced, unlike the guarded fields around
                    // it.
                    this.slotsConfig = updatedInfo.slots
                    // A habit-record item must carry slot states; a null list throws
                    // NullPointerException here.
                    val slots = this.slots!!
                    // Slot states are rebuilt only when the item still has as many states as the
                    // old configuration had slots; each index keeps its state and new indices
                    // start OnDue. Example: with 2 states and an old configuration of 2, a new
                    // configuration of 3 keeps states 0 and 1 and adds a third OnDue, while a new
                    // configuration of 1 keeps only state 0. With 3 states against an old
                    // configuration of 2, the states stay as they are.
                    this.slots = if (slots.size == existingInfo.slots.size) {
                        updatedInfo.slots.mapIndexed { index, slot ->
                            slots.getOrNull(index) ?: HabitRecordSlotState.OnDue(
                                slotId = slot.id,
                                reminder = slot.reminder
                            )
                        }
                    } else this.slots
                }
                is ScheduledItemInfo.Planner.Reminder.Regular -> {
                    existingInfo as ScheduledItemInfo.Planner.Reminder.Regular
                    updatedInfo as ScheduledItemInfo.Planner.Reminder.Regular
                    this.customTitle =
                        if (this.customTitle == existingInfo.title) updatedInfo.title else this.customTitle
                    this.timeOfDay =
                        if (this.timeOfDay == existingInfo.timeOfDay) updatedInfo.timeOfDay else this.timeOfDay
                    this.span = if (this.span == existingInfo.span) updatedInfo.span else this.span
                    this.priority =
                        if (this.priority == existingInfo.priority) updatedInfo.priority else this.priority
                    // Completability follows the new info unconditionally. Turning it on keeps an
                    // existing state or starts OnDue; turning it off clears the state, even for an
                    // ended item.
                    this.completableState = if (updatedInfo.completable) {
                        this.completableState ?: CompletableItemState.OnDue
                    } else {
                        null
                    }
                    this.reminderTimes = if (this.reminderTimes == existingInfo.reminderTimes) {
                        updatedInfo.reminderTimes
                    } else {
                        this.reminderTimes
                    }
                    this.note = if (this.note == existingInfo.note) updatedInfo.note else this.note
                    // The item's swatch is compared with the info's swatch; the other guarded
                    // fields below follow the same rule.
                    this.swatches = if (this.swatches == existingInfo.swatch) {
                        updatedInfo.swatch
                    } else {
                        this.swatches
                    }
                    this.organizers = if (this.organizers == existingInfo.organizers) {
                        updatedInfo.organizers
                    } else {
                        this.organizers
                    }
                    this.actionsOnCompletion =
                        if (this.actionsOnCompletion == existingInfo.actionsOnCompletion) {
                            updatedInfo.actionsOnCompletion
                        } else {
                            this.actionsOnCompletion
                        }
                    // The item's subtasks are turned back into info form with toInfo before the
                    // comparison. When they match the old info, the new info's subtasks are
                    // resolved against [subtaskNodes] and [owningHabits], and any that toSubtask
                    // maps to null are dropped.
                    this.subtasks = if (this.subtasks!!.map { it.toInfo() } == existingInfo.subtasks) {
                        updatedInfo.subtasks.mapNotNull { it.toSubtask(subtaskNodes, owningHabits) }
                    } else {
                        this.subtasks
                    }
                }
            }
        }
        is Scheduler.CalendarSession -> {
            // Only auto-persisted instances follow the scheduler. Custom instances, anticipated
            // instances and standalone items (null) are left as they are, and the completable
            // state is never touched in this branch.
            when (instanceInfo) {
                is SchedulerInstanceInfo.Persisted.Auto -> {
                    existingInfo as ScheduledItemInfo.Planner.CalendarSession
                    updatedInfo as ScheduledItemInfo.Planner.CalendarSession
                    this.customTitle =
                        if (this.customTitle == existingInfo.title) {
                            // A blank new title is stored as null.
                            updatedInfo.title.takeIf { it.isNotBlank() }
                        } else {
                            this.customTitle
                        }
                    this.timeOfDay =
                        if (this.timeOfDay == existingInfo.timeOfDay) updatedInfo.timeOfDay else this.timeOfDay
                    this.span = if (this.span == existingInfo.span) updatedInfo.span else this.span
                    this.priority =
                        if (this.priority == existingInfo.priority) updatedInfo.priority else this.priority
                    this.note = if (this.note == existingInfo.note) updatedInfo.note else this.note
                    this.swatches = if (this.swatches == existingInfo.swatch) {
                        updatedInfo.swatch
                    } else {
                        this.swatches
                    }
                    this.reminderTimes = if (this.reminderTimes == existingInfo.reminderTimes) {
                        updatedInfo.reminderTimes
                    } else {
                        this.reminderTimes
                    }
                    this.organizers = if (this.organizers == existingInfo.organizers) {
                        updatedInfo.organizers
                    } else {
                        this.organizers
                    }
                    // addToTimeline is nullable on the data, so an item whose value is null
                    // matches only an old info whose value is also null.
                    this.addToTimeline = if (this.addToTimeline == existingInfo.addToTimeline) {
                        updatedInfo.addToTimeline
                    } else {
                        this.addToTimeline
                    }
                    this.actionsOnCompletion =
                        if (this.actionsOnCompletion == existingInfo.actionsOnCompletion) {
                            updatedInfo.actionsOnCompletion
                        } else {
                            this.actionsOnCompletion
                        }
                    // Same subtask rule as for regular reminders: the comparison is made in info
                    // form, and the new subtasks are resolved with unresolvable ones dropped.
                    this.subtasks = if (this.subtasks!!.map { it.toInfo() } == existingInfo.subtasks) {
                        updatedInfo.subtasks.mapNotNull { it.toSubtask(subtaskNodes, owningHabits) }
                    } else {
                        this.subtasks
                    }
                }
                else -> {

                }
            }
        }
        is Scheduler.ExternalCalendar -> {
            // The existing scheduler is cast as well because its own organizers, not its info's,
            // are compared below.
            existing as Scheduler.ExternalCalendar
            existingInfo as ScheduledItemInfo.Planner.ExternalCalendar
            updatedInfo as ScheduledItemInfo.Planner.ExternalCalendar

            // Priority and swatch follow the usual compare-then-replace rule against the old info.
            this.priority = if (this.priority == existingInfo.priority) {
                updatedInfo.priority
            } else {
                this.priority
            }
            this.swatches = if (this.swatches == existingInfo.swatch) {
                updatedInfo.swatch
            } else {
                this.swatches
            }
            // Only the block is tracked. An item whose block still equals the old default block
            // moves to the new default block and keeps the rest of its time of day. Example: with
            // old default A and new default B, an item with block A moves to B, while an item with
            // block C stays unchanged.
            this.timeOfDay = if (this.timeOfDay.block == existingInfo.defaultBlock) {
                this.timeOfDay.copy(
                    block = updatedInfo.defaultBlock
                )
            } else {
                this.timeOfDay
            }

            // Organizers are compared with the schedulers' own lists. An item imported with
            // participants not already among the scheduler's organizers holds a longer list, so it
            // keeps its organizers.
            this.organizers = if (this.organizers == existing.organizers) updated.organizers else this.organizers

            // Items that are reminders on the external calendar keep their type
            this.type = if (onExternalCalendarData != null && onExternalCalendarData!!.isReminder) {
                type
            } else {
                // Items not marked as reminders by the external calendar follow the new import
                // setting, so toggling it switches existing imported events between regular
                // reminder and calendar session.
                when (updatedInfo.importEventsAsReminders) {
                    true -> ScheduledItemType.Planner.Reminder.Regular
                    false -> ScheduledItemType.Planner.CalendarSession
                }
            }
            // This reads the type that was just set. Sessions are always completable and keep any
            // existing state.
            this.completableState = if (type == ScheduledItemType.Planner.CalendarSession) {
                this.completableState ?: CompletableItemState.OnDue
            } else {
                if (type is ScheduledItemType.Planner.Reminder) {
                    // The non-completable mode clears the state for Google and Outlook items and
                    // for Apple events. An Apple item that is not an event, or an item with no
                    // external link, keeps its state or starts OnDue.
                    if (updatedInfo.eventsAsNonCompletableReminders) {
                        when (val data = onExternalCalendarData) {
                            is OnExternalCalendarData.Google -> null
                            is OnExternalCalendarData.Apple -> {
                                val item = data.item
                                if (item is AppleCalendarItem.Event) {
                                    null
                                } else {
                                    this.completableState ?: CompletableItemState.OnDue
                                }
                            }
                            is OnExternalCalendarData.Outlook -> null
                            // Without an external link there is no way to tell an event from a
                            // reminder, so the item stays completable.
                            null -> this.completableState ?: CompletableItemState.OnDue
                        }
                    } else {
                        // Without the non-completable setting, every reminder keeps its existing
                        // state or starts OnDue.
                        this.completableState ?: CompletableItemState.OnDue
                    }
                } else {
                    // Any type other than a session or a reminder throws IllegalStateException.
                    error("Unexpected type $type in ExternalCalendar block")
                }
            }
        }
        is Scheduler.PinnedItem -> {
            existingInfo as ScheduledItemInfo.Planner.PinnedItem
            updatedInfo as ScheduledItemInfo.Planner.PinnedItem
            // Pinned items follow only the time of day from the scheduler; their content, span and
            // every other field stay unchanged.
            this.timeOfDay =
                if (this.timeOfDay == existingInfo.timeOfDay) updatedInfo.timeOfDay else this.timeOfDay
        }
        else -> throw UnsupportedOperationException("Unimplemented for ${updated::class}")
    }
}
