/*
 * Models scheduled calendar entries as a sealed hierarchy: day themes, trackers and planner items
 * (calendar sessions, pinned items, habit records and regular reminders). The base class holds the
 * date, scheduling date, span, done-up-to and skipping data they share. Concrete types check their
 * invariants in init blocks, mostly through the two companion checks, so an invalid combination
 * throws IllegalArgumentException at construction. Top-level extensions read subtype-specific
 * fields through when expressions and return null or empty for kinds without the field.
 * KeyPlannerItem helpers narrow to the two key planner kinds and rebuild an item through
 * ScheduledItemFactory to change its external-calendar update flag.
 */
package entity

import entity.support.CompletableItemState
import entity.support.Item
import entity.support.Priority
import entity.support.RichContent
import entity.support.ScheduledItemIdentifier
import entity.support.ScheduledItemSubtask
import entity.support.allMedias
import entity.support.storingId
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.EventParticipant
import entity.support.dateScheduler.OnExternalCalendarData
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.getIdentifier
import entity.support.dateScheduler.isAnticipated
import entity.support.habit.HabitSlot
import entity.support.snapshot.ScheduledItemSubtaskSnapshot
import entity.support.snapshot.toSubtask
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.isSameSetOfValues
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.requireUniqueIds
import support.LocalTime
import utils.containId
import utils.toSchedulingDate
import value.CompletionAction
import value.HabitRecordSlotState
import value.SchedulingSpan
import value.getEndDateOrInfinite
import value.getEndDateOrNull
import component.factory.ScheduledItemFactory
import component.factory.SchedulerFactory
import entity.entityData.ScheduledItemData
import entity.support.WeekDay
import entity.support.dateScheduler.viewableUrl
import entity.support.dateScheduler.range
import org.welvitra.diary.core.component.DateRange
import utils.getOfIdOrNull
import value.ScheduledItemType

/**
 * Root of every scheduled entry; the constructor takes the shared scheduling fields, and each
 * subclass either forwards its own overrides or fixes some of them (DayTheme and Tracker pin span
 * to one day, doneUpTo to null and skippingDates to empty). Because the class is sealed, the
 * exhaustive when expressions below must be extended when a subtype is added.
 */
sealed class ScheduledItem constructor(
    override var id: String,
    override val metaData: EntityMetaData,
    override val order: Double,
    open val instanceInfo: SchedulerInstanceInfo?,
    open val state: CalendarItemState,
    open val date: DateTimeDate?,
    open val schedulingDate: SchedulingDate,
    open val span: SchedulingSpan,
    open val doneUpTo: DateTimeDate?,
    open val skippingDates: List<DateTimeDate>,
    open val timeOfDay: TimeOfDay
): Entity, ContainMedia, Orderable {

    /**
     * Shared construction-time checks called from the init blocks of CalendarSession, HabitRecord
     * and Reminder.Regular; both signal failure through require, so a bad item is never created.
     */
    companion object  {
        /**
         * Ids must be unique within each list regardless of state. Only once the item has Ended
         * must the snapshots, converted back with toSubtask, form the same set of values as the
         * live subtasks. For example, an OnDue item with two subtasks and no snapshots passes, but
         * the same item marked Ended would fail.
         */
        fun requireValidSubtasksAndSubtaskSnapshots(
            completableState: CompletableItemState?,
            subtasks: List<ScheduledItemSubtask>,
            subtaskSnapshots: List<ScheduledItemSubtaskSnapshot>
        ) {
            subtasks.requireUniqueIds()
            subtaskSnapshots.requireUniqueIds()
            // Snapshot equivalence is skipped for OnDue and for a null state, so snapshots may lag
            // behind subtasks while the item is still open.
            if (completableState is CompletableItemState.Ended) {
                require(subtaskSnapshots.map {
                    it.toSubtask()
                }.isSameSetOfValues(subtasks)) {
                    "subtaskSnapshots and subtasks must be equivalent:\n" +
                            "subtasks: $subtasks" +
                            "\nsubtaskSnapshots: ${subtaskSnapshots.map {
                                it.toSubtask()
                            }}"
                }
            }
        }

        /**
         * An Ended item with a date must have a finite span end computed from that date. An Ended
         * item with a null date is only logged through loge and does not throw, and non-ended
         * items are not checked.
         */
        fun requireValidEndDateForDoneItem(
            completableState: CompletableItemState?,
            date: DateTimeDate?,
            span: SchedulingSpan
        ) {
            if (completableState is CompletableItemState.Ended)
                // With a date present, a span whose end date resolves to null (infinite) fails the
                // requireNotNull below.
                if (date != null)
                    requireNotNull(span.getEndDateOrNull(date)) {
                        "requireValidEndDateForDoneItem: End date can't be infinite for done item"
                    }
                else loge {
                    "ScheduledItem requireValidEndDateForDoneItem: error, date is null for done item, span: $span"
                }

        }
    }

    /**
     * One-day, all-day theme whose date is mandatory; the scheduling date is derived from date
     * with toSchedulingDate, so the two cannot disagree.
     */
    data class DayTheme(
        override var id: String,
        override val metaData: EntityMetaData,
        override val order: Double,
        override val instanceInfo: SchedulerInstanceInfo?,
        override val date: DateTimeDate,
        override val state: CalendarItemState,
        val dayTheme: String
    ): ScheduledItem(
        id, metaData, order, instanceInfo, state, date, date.toSchedulingDate(),
        SchedulingSpan.oneDay(), doneUpTo = null, skippingDates = emptyList(), timeOfDay = TimeOfDay.allDay()
    ) {
        /**
         * identifier falls back to ScheduledItemIdentifier.Custom(id) without instance info, so
         * this requires the id to equal the storing id of whichever identifier applies.
         */
        init {
            require(identifier.storingId == id)
        }
    }

    /**
     * Groups the user-facing planner kinds; it adds no fields and only forwards every shared value
     * to the base constructor.
     */
    sealed class Planner(
        override var id: String,
        override val metaData: EntityMetaData,
        override val order: Double,
        override val instanceInfo: SchedulerInstanceInfo?,
        override val state: CalendarItemState,
        override val date: DateTimeDate?,
        override val schedulingDate: SchedulingDate,
        override val span: SchedulingSpan,
        override val doneUpTo: DateTimeDate?,
        override val skippingDates: List<DateTimeDate>,
        override val timeOfDay: TimeOfDay
    ): ScheduledItem(
        id, metaData, order, instanceInfo, state, date, schedulingDate, span,
        doneUpTo, skippingDates, timeOfDay
    ) {

        /**
         * Key planner item that can sync with an external calendar and show on the timeline;
         * unlike Regular it always has a non-null completableState and carries both a note and a
         * comment.
         */
        data class CalendarSession(
            override var id: String,
            override val metaData: EntityMetaData,
            override val order: Double,
            override val instanceInfo: SchedulerInstanceInfo?,
            override val organizers: List<Item<Organizer>>,
            override val swatch: Swatch?,
            override val state: CalendarItemState,
            val priority: Priority,
            override val completableState: CompletableItemState,
            val customTitle: String?,
            val subtasks: List<ScheduledItemSubtask>,
            val subtaskSnapshots: List<ScheduledItemSubtaskSnapshot>,
            override val timeOfDay: TimeOfDay,
            override val note: RichContent,
            val comment: RichContent,
            val reminderTimes: List<TaskReminder>,
            override val onExternalCalendarData: OnExternalCalendarData?,
            override val date: DateTimeDate?,
            override val schedulingDate: SchedulingDate,
            override val span: SchedulingSpan,
            override val doneUpTo: DateTimeDate?,
            override val skippingDates: List<DateTimeDate>,
            val participants: List<EventParticipant>,
            override val needUpdateToExternalCalendar: Boolean,
            val addToTimeline: Boolean,
            val actionsOnCompletion: List<CompletionAction> = emptyList()
        ): Planner(
            id, metaData, order, instanceInfo, state, date, schedulingDate, span,
            doneUpTo, skippingDates, timeOfDay
        ), TimelineItem, Organizable, HasSwatch, HasTitle, KeyPlannerItem {
            // Enforces subtask and snapshot consistency, then a finite end for a done session;
            // both throw from construction.
            init {
                requireValidSubtasksAndSubtaskSnapshots(completableState, subtasks, subtaskSnapshots)
                requireValidEndDateForDoneItem(completableState, date, span)
            }

            // Falls back to the literal "Untitled" when no custom title is set, so title is never
            // null.
            override val title: String
                get() = customTitle ?: "Untitled"
        }

        /**
         * Places an arbitrary entity, referenced through content, onto the calendar; it has no
         * completion state or priority.
         */
        data class PinnedItem(
            override var id: String,
            override val metaData: EntityMetaData,
            override val order: Double,
            override val instanceInfo: SchedulerInstanceInfo?,
            override val state: CalendarItemState,
            override val date: DateTimeDate?,
            override val schedulingDate: SchedulingDate,
            override val span: SchedulingSpan,
            override val doneUpTo: DateTimeDate?,
            override val skippingDates: List<DateTimeDate>,
            override val timeOfDay: TimeOfDay,
            val content: Item<Entity>
        ): Planner(
            id, metaData, order, instanceInfo, state, date, schedulingDate, span,
            doneUpTo, skippingDates, timeOfDay
        ) {
            /**
             * A pinned item must have a concrete scheduling date; the Backlog form is rejected at
             * construction.
             */
            init {
                require(schedulingDate !is SchedulingDate.Backlog)
            }
        }

        /**
         * Common base for completable reminders; completableState and priority are open so each
         * subtype can narrow them (HabitRecord makes the state non-null).
         */
        sealed class Reminder(
            override var id: String,
            override val metaData: EntityMetaData,
            override val order: Double,
            override val instanceInfo: SchedulerInstanceInfo?,
            override val state: CalendarItemState,
            open val completableState: CompletableItemState?,
            override val date: DateTimeDate?,
            override val schedulingDate: SchedulingDate,
            override val span: SchedulingSpan,
            override val doneUpTo: DateTimeDate?,
            override val skippingDates: List<DateTimeDate>,
            override val timeOfDay: TimeOfDay,
            open val priority: Priority
        ): Planner(
            id, metaData, order, instanceInfo, state, date, schedulingDate, span,
            doneUpTo, skippingDates, timeOfDay
        ) {
            /**
             * Runs for both HabitRecord and Regular. When instanceInfo is null, or its identifier
             * has no storing id, the let block is skipped and no id rule applies.
             */
            init {
                // a stored id derived from the scheduler instance must match the item's id
                instanceInfo?.getIdentifier(id)?.storingId?.let {
                    require(it == id)
                }
            }

            /**
             * One occurrence of a habit, with per-slot states in slots and optional slot
             * configuration; its organizers must include the habit.
             */
            data class HabitRecord(
                override var id: String,
                override val metaData: EntityMetaData,
                override val order: Double,
                override val instanceInfo: SchedulerInstanceInfo?,
                override val state: CalendarItemState,
                override val date: DateTimeDate?,
                override val schedulingDate: SchedulingDate,
                override val span: SchedulingSpan,
                override val doneUpTo: DateTimeDate?,
                override val skippingDates: List<DateTimeDate>,
                override val timeOfDay: TimeOfDay,
                override val priority: Priority,
                override val completableState: CompletableItemState,
                override val organizers: List<Item<Organizer>>,
                val slots: List<HabitRecordSlotState>,
                val habit: String,
                val slotsConfig: List<HabitSlot> = emptyList(),
                val customTitle: String? = null
            ): Reminder(
                id, metaData, order, instanceInfo, state, completableState, date, schedulingDate, span,
                doneUpTo, skippingDates, timeOfDay, priority
            ), Organizable {
                init {
                    // containId is checked against the habit id, so a record whose habit is
                    // missing from organizers throws.
                    require(organizers.containId(habit))
                    // without any slot still on due, the record must be ended
                    if (slots.none { it is HabitRecordSlotState.OnDue })
                        require(completableState is CompletableItemState.Ended)
                    // Runs after the slot check, so an Ended record still needs a finite span end
                    // when it has a date.
                    requireValidEndDateForDoneItem(completableState, date, span)
                }
            }

            /**
             * General reminder and the second KeyPlannerItem kind; its completableState may be
             * null, which makes it non-completable (see completable below).
             */
            data class Regular(
                override var id: String,
                override val metaData: EntityMetaData,
                override val order: Double,
                override val instanceInfo: SchedulerInstanceInfo?,
                override val state: CalendarItemState,
                override val completableState: CompletableItemState?,
                override val date: DateTimeDate?,
                override val schedulingDate: SchedulingDate,
                override val span: SchedulingSpan,
                override val doneUpTo: DateTimeDate?,
                override val skippingDates: List<DateTimeDate>,
                override val timeOfDay: TimeOfDay,
                override val swatch: Swatch?,
                val reminderTimes: List<TaskReminder>,
                override val title: String,
                override val organizers: List<Item<Organizer>>,
                override val priority: Priority,
                val subtasks: List<ScheduledItemSubtask>,
                val subtaskSnapshots: List<ScheduledItemSubtaskSnapshot>,
                override val note: RichContent,
                override val onExternalCalendarData: OnExternalCalendarData?,
                override val needUpdateToExternalCalendar: Boolean,
                val addToTimeline: Boolean,
                val actionsOnCompletion: List<CompletionAction> = emptyList()
            ): Reminder(
                id, metaData, order, instanceInfo, state, completableState, date, schedulingDate, span,
                doneUpTo, skippingDates, timeOfDay, priority
            ), HasSwatch, Organizable, HasTitle, KeyPlannerItem {
                // Same two checks as CalendarSession; with a null completableState neither Ended
                // branch applies and only id uniqueness is enforced.
                init {
                    requireValidSubtasksAndSubtaskSnapshots(completableState, subtasks, subtaskSnapshots)
                    requireValidEndDateForDoneItem(completableState, date, span)
                }
            }
        }
    }

    /**
     * Fixed-time entry for a tracker: span is one day and timeOfDay is built from time, so time is
     * the only source of both the time of day and the reminder built in reminderTimesOrEmpty.
     */
    data class Tracker(
        override var id: String,
        override val metaData: EntityMetaData,
        override val order: Double,
        override val instanceInfo: SchedulerInstanceInfo?,
        override val state: CalendarItemState,
        override val date: DateTimeDate?,
        override val schedulingDate: SchedulingDate,
        val time: LocalTime,
        val tracker: String
    ): ScheduledItem(
        id, metaData, order, instanceInfo, state, date, schedulingDate,
        span = SchedulingSpan.oneDay(), doneUpTo = null,
        skippingDates = emptyList(), timeOfDay = TimeOfDay.fromLocalTime(time)
    )

    /**
     * Null when the item was not produced by a scheduler instance.
     */
    val scheduler: String?
        get() = instanceInfo?.scheduler

    /**
     * Compares the span end computed from date against a fresh DateTimeDate(); an undated item is
     * never overdue.
     */
    val isOverDue: Boolean
        get() = date?.let { span.getEndDateOrInfinite(it) < DateTimeDate() } ?: false

    /**
     * Delegates to the instance info's isAnticipated; items without instance info count as not
     * anticipated.
     */
    val isAnticipated: Boolean get() = instanceInfo?.isAnticipated ?: false

    /**
     * CalendarSession contributes media from both its note and its comment, and Reminder.Regular
     * from its note. Every other subtype reports an empty list.
     */
    override val medias: List<String>
        get() = when (this) {
            is Planner.CalendarSession -> note.allMedias + comment.allMedias
            is Planner.Reminder.Regular -> note.allMedias
            else -> emptyList()
        }

    /**
     * Items from a scheduler instance get their identifier from instanceInfo.getIdentifier(id);
     * all others are Custom(id). DayTheme's init relies on this choice.
     */
    val identifier: ScheduledItemIdentifier
        get() = instanceInfo?.getIdentifier(id) ?: ScheduledItemIdentifier.Custom(id)

}

/**
 * Maps each concrete subclass to its ScheduledItemType; the when has no else branch, so a new
 * subtype breaks compilation here until mapped.
 */
val ScheduledItem.type: ScheduledItemType
    get() {
        return when (this) {
            is ScheduledItem.Planner.Reminder.HabitRecord -> ScheduledItemType.Planner.Reminder.HabitRecord
            is ScheduledItem.Planner.Reminder.Regular -> ScheduledItemType.Planner.Reminder.Regular
            is ScheduledItem.Planner.CalendarSession -> ScheduledItemType.Planner.CalendarSession
            is ScheduledItem.Planner.PinnedItem -> ScheduledItemType.Planner.PinnedItem
            is ScheduledItem.DayTheme -> ScheduledItemType.DayTheme
            is ScheduledItem.Tracker -> ScheduledItemType.Tracker
        }
    }

/**
 * DayTheme has a stored all-day timeOfDay, but this reports null for it, so callers can treat day
 * themes as timeless.
 */
val ScheduledItem.timeOfDayOrNull: TimeOfDay?
    get() = when (this) {
        is ScheduledItem.Planner.Reminder -> this.timeOfDay
        is ScheduledItem.Planner.CalendarSession -> this.timeOfDay
        is ScheduledItem.DayTheme -> null
        is ScheduledItem.Planner.PinnedItem -> this.timeOfDay
        is ScheduledItem.Tracker -> this.timeOfDay
    }

/**
 * Source depends on state: while OnDue it reads live subtasks, looking first at Repeatable nodes
 * and then at HabitSubtask nodes with the same id; once Ended it reads the frozen Subtask
 * snapshots. Any other state, including null, returns false. For example, an Ended item whose
 * snapshot for the id is Completed returns true even if the live subtask says otherwise.
 */
fun ScheduledItem.Planner.hasCompletedRepeatableSubtask(subtask: String): Boolean {
    val item = this
    val completableState = item.completableStateOrNull
    return if (completableState == CompletableItemState.OnDue) {
        val repetitionSubtaskState = item.subtasks.filterIsInstance<ScheduledItemSubtask.SubtaskNode.Repeatable>().getOfIdOrNull(subtask)?.state
        val regularSubtaskState = item.subtasks.filterIsInstance<ScheduledItemSubtask.SubtaskNode.HabitSubtask>().getOfIdOrNull(subtask)?.state
        (repetitionSubtaskState ?: regularSubtaskState) == CompletableItemState.Ended.Completed
    } else {
        if (completableState is CompletableItemState.Ended) {
            ((item.subtaskSnapshots
                .filterIsInstance<ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask>()
                .getOfIdOrNull(subtask))?.state
                    == CompletableItemState.Ended.Completed)

        } else false
    }
}

/**
 * Only Regular reminders and CalendarSessions carry external calendar data; every other kind, or a
 * null onExternalCalendarData, yields null.
 */
val ScheduledItem.googleCalendarId: String?
    get() {
        if (this is ScheduledItem.Planner.Reminder.Regular) {
            return onExternalCalendarData?.calendarId
        } else if (this is ScheduledItem.Planner.CalendarSession) {
            return onExternalCalendarData?.calendarId
        }
        return null
    }

/**
 * Derives the scheduler id used for an external calendar from its calendar id through
 * SchedulerFactory, or null when there is no calendar id.
 */
val ScheduledItem.googleCalendarDateSchedulerId: String?
    get() = googleCalendarId?.let {
        SchedulerFactory.idForExternalCalendar(it)
    }

/**
 * Spans from date to rangeEnd; rangeEnd is computed from the same date, so the non-null assertion
 * holds whenever date is non-null.
 */
val ScheduledItem.dateRange: DateRange?
    get() = date?.let { DateRange(it, rangeEnd!!) }

/**
 * Backlog items have no concrete date, so the range comes from the backlog target's range for the
 * given week start, and is null when there is no target. Other items use dateRange.
 */
fun ScheduledItem.getDateRangeIncludingBacklogTarget(weekStart: WeekDay): DateRange? = when (val s = schedulingDate) {
    is SchedulingDate.Backlog -> s.target?.range(weekStart)
    else -> dateRange
}

/**
 * Unlike getEndDateOrNull, getEndDateOrInfinite gives an end even for open-ended spans, which
 * dateRange depends on.
 */
val ScheduledItem.rangeEnd: DateTimeDate?
    get() = date?.let { span.getEndDateOrInfinite(it) }

/**
 * True only when some skipped date reports isRightAfter(date) and date itself is not in
 * skippingDates.
 */
fun ScheduledItem.isValidDateAfterSkippedDateOfUntilDoneSpan(date: DateTimeDate): Boolean {
    return skippingDates.any { it.isRightAfter(date) } && !skippingDates.contains(date)
}

/**
 * Reminder covers both HabitRecord and Regular; PinnedItem, DayTheme and Tracker have no
 * completion state.
 */
val ScheduledItem.completableStateOrNull: CompletableItemState?
    get() = when (this) {
        is ScheduledItem.Planner.Reminder -> completableState
        is ScheduledItem.Planner.CalendarSession -> completableState
        else -> null
    }

/**
 * HabitRecord is a Reminder but returns an empty list here, as do all non-planner kinds.
 */
val ScheduledItem.subtasks: List<ScheduledItemSubtask>
    get() = when (this) {
        is ScheduledItem.Planner.Reminder.Regular -> this.subtasks
        is ScheduledItem.Planner.CalendarSession -> this.subtasks
        else -> emptyList()
    }

val ScheduledItem.subtaskSnapshots: List<ScheduledItemSubtaskSnapshot>
    get() = when (this) {
        is ScheduledItem.Planner.Reminder.Regular -> this.subtaskSnapshots
        is ScheduledItem.Planner.CalendarSession -> this.subtaskSnapshots
        else -> emptyList()
    }

/**
 * Tracker has no stored reminders; one ExactTime reminder is built from its id and time on each
 * read, so it always has exactly one.
 */
val ScheduledItem.reminderTimesOrEmpty: List<TaskReminder> get() = when (this) {
        is ScheduledItem.Planner.Reminder.Regular -> this.reminderTimes
        is ScheduledItem.Planner.Reminder.HabitRecord -> emptyList()
        is ScheduledItem.Planner.CalendarSession -> this.reminderTimes
        is ScheduledItem.DayTheme -> emptyList()
        is ScheduledItem.Planner.PinnedItem -> emptyList()
        is ScheduledItem.Tracker -> listOf(TaskReminder.ExactTime(this.id, 0, time))
    }

/**
 * HabitRecord and Regular both take the Reminder branch.
 */
val ScheduledItem.priorityOrNull: Priority? get() = when (this) {
    is ScheduledItem.Planner.Reminder -> priority
    is ScheduledItem.Planner.CalendarSession -> priority
    is ScheduledItem.DayTheme -> null
    is ScheduledItem.Planner.PinnedItem -> null
    is ScheduledItem.Tracker -> null
}

/**
 * Counts only slots in the Done state; any other slot state is not counted.
 */
val ScheduledItem.Planner.Reminder.HabitRecord.successSlotCount get() = slots.count { it is HabitRecordSlotState.Done }

/**
 * Null when the item has no external calendar data.
 */
val KeyPlannerItem.viewingUrl: String? get() = onExternalCalendarData?.viewableUrl

/**
 * Rebuilds the item through ScheduledItemFactory.update, passing encryption through, and sets only
 * the need-update flag on the builder data. The builder is cast to ScheduledItemData and the
 * result back to KeyPlannerItem, so a factory returning another type fails with
 * ClassCastException.
 */
fun KeyPlannerItem.withNeedUpdateToExternalCalendarFlag(needUpdate: Boolean, encryption: Boolean): KeyPlannerItem =
    ScheduledItemFactory.update(asPlannerItem, encryption) {
        (this as ScheduledItemData).needUpdateToExternalCalendar = needUpdate
    } as KeyPlannerItem

/**
 * Unchecked cast; it holds for the two KeyPlannerItem kinds in this file, both of which are
 * Planner subclasses.
 */
val KeyPlannerItem.asPlannerItem: ScheduledItem.Planner get() = this as ScheduledItem.Planner

val KeyPlannerItem.scheduler: String? get() = asPlannerItem.instanceInfo?.scheduler

/**
 * CalendarSession and Reminder.Regular are the only KeyPlannerItem kinds; any other throws
 * IllegalArgumentException.
 */
inline fun <T> KeyPlannerItem.runCases(
    calendarSession: (ScheduledItem.Planner.CalendarSession) -> T,
    reminder: (ScheduledItem.Planner.Reminder.Regular) -> T
): T {
    return when (this) {
        is ScheduledItem.Planner.CalendarSession -> calendarSession(this)
        is ScheduledItem.Planner.Reminder.Regular -> reminder(this)
        else -> throw IllegalArgumentException("runCases: not a key planner item kind: $this")
    }
}

/**
 * Only the two key planner kinds have notes; every other kind returns null.
 */
fun ScheduledItem.getNoteOrNull(): RichContent? {
    return when (this) {
        is ScheduledItem.Planner.Reminder.Regular -> this.note
        is ScheduledItem.Planner.CalendarSession -> this.note
        else -> null
    }
}

/**
 * Only CalendarSession stores a comment; Regular reminders return null like the non-planner kinds.
 */
fun ScheduledItem.getCommentOrNull(): RichContent? {
    return when (this) {
        is ScheduledItem.Planner.Reminder.Regular -> null
        is ScheduledItem.Planner.CalendarSession -> this.comment
        else -> null
    }
}

/**
 * A Reminder is completable only with a non-null completableState, so HabitRecord always is and
 * Regular depends on its state; CalendarSession always is.
 */
val ScheduledItem.completable: Boolean
    get() = when(this) {
        is ScheduledItem.Planner.Reminder -> this.completableState != null
        is ScheduledItem.Planner.CalendarSession -> true
        is ScheduledItem.Planner.PinnedItem -> false
        is ScheduledItem.DayTheme -> false
        is ScheduledItem.Tracker -> false
    }

/**
 * Due on a date only while OnDue and either nothing is marked done yet or doneUpTo falls strictly
 * before uiDate. For example, doneUpTo equal to uiDate returns false.
 */
fun ScheduledItem.isOnDueForDate(uiDate: DateTimeDate): Boolean {
    return completableStateOrNull == CompletableItemState.OnDue && (doneUpTo == null || doneUpTo!! < uiDate)
}
