/*
 * Models the kinds of auto-scheduled entries (day themes, calendar sessions, reminders, pinned
 * items, external calendars and trackers) as one sealed hierarchy whose subclasses each fix their
 * SchedulerType and narrow itemInfo to the matching ScheduledItemInfo subtype. Each subclass
 * forwards its fields to the base constructor and fills in what it lacks: DayTheme, PinnedItem and
 * Tracker pass a null overdue policy, DayTheme and Tracker build their parent from itemInfo, and
 * ExternalCalendar derives its starting date from its creation date. Init blocks reject invalid
 * field combinations at construction. The top-level extensions classify a scheduler by matching on
 * its subclass or its itemInfo.
 */
package entity

import component.schedule.EndPolicy
import component.schedule.OverduePolicy
import component.schedule.Repeat
import component.schedule.RepeatException
import component.schedule.RepeatSchedule
import entity.support.Item
import entity.support.allMedias
import entity.support.toItem
import entity.support.calendarPin.AutoSchedulingState
import entity.support.dateScheduler.SchedulerType
import entity.support.dateScheduler.SchedulingDate
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import utils.toSchedulingDate
import value.ScheduledItemInfo
import component.auth.SignInProvider
import entity.support.ScheduledItemSubtaskInfo
import entity.support.dateScheduler.ExternalCalendarAccessRole
import entity.support.habit.linkedSubtaskId
import value.provider
import value.SchedulingSpan

/**
 * Only id is mutable; the other base fields are read-only and are overridden by subclasses with
 * narrower itemInfo types.
 */
sealed class Scheduler (
        override var id: String,
        override val metaData: EntityMetaData,
        override val order: Double,
        val type: SchedulerType,
        open val state: AutoSchedulingState,
        open val perTimeframeStartingDate: SchedulingDate.Date,
        open val repeat: RepeatSchedule?,
        open val overduePolicy: OverduePolicy?,
        open val itemInfo: ScheduledItemInfo,
        open val parent: Item<Entity>?
) : Entity, ContainMedia, Orderable {

    companion object {
        /**
         * Fixed string ids, one per named day theme, so these schedulers can be looked up without
         * a generated id.
         */
        const val THEME_SCHEDULER_ID_HOLIDAY = "scheduler_day_theme_holiday"
        const val THEME_SCHEDULER_ID_OFF_WORK = "scheduler_day_theme_off_work"
        const val THEME_SCHEDULER_ID_WORK = "scheduler_day_theme_work"
        const val THEME_SCHEDULER_ID_WEEKEND = "scheduler_day_theme_weekend"
        const val THEME_SCHEDULER_ID_VACATION = "scheduler_day_theme_vacation"

        /**
         * Runs from the no-argument DateTimeDate to the last day of the month two after the
         * no-argument DateTimeMonth; for example, if that month is March, the range ends on the
         * last day of May.
         */
        fun recurringEventsSyncRange() = DateRange(from = DateTimeDate(), to = DateTimeMonth().plusMonth(2).lastDay)
        /**
         * Same start as the recurring range, but it reaches five years ahead instead of about two
         * months.
         */
        fun oneTimeEventsSyncRange() = DateRange(from = DateTimeDate(), to = DateTimeDate().plusYears(5))
        /**
         * Starts 30 days before the no-argument DateTimeDate, so recent past events stay in range,
         * and ends five years ahead like the one-time range.
         */
        fun defaultExternalCalendarSyncRange() = DateRange(from = DateTimeDate().plusDays(-30), to = DateTimeDate().plusYears(5))
    }

    /**
     * Has no overduePolicy or parent parameter: it passes null for the policy and derives the
     * parent from itemInfo.theme through DayThemeInfoModel.
     */
    data class DayTheme(
            override var id: String,
            override val metaData: EntityMetaData,
            override val order: Double,
            override val state: AutoSchedulingState,
            override val perTimeframeStartingDate: SchedulingDate.Date,
            override val repeat: RepeatSchedule?,
            override val itemInfo: ScheduledItemInfo.DayTheme
    ): Scheduler(id, metaData, order, SchedulerType.DAY_THEME, state, perTimeframeStartingDate, repeat, null, itemInfo, itemInfo.theme.toItem(DayThemeInfoModel)) {

        val dayTheme: String
            get() = itemInfo.theme

        /**
         * Each failed check calls require(false), which throws IllegalArgumentException, so an
         * invalid DayTheme can never be constructed.
         */
        init {
            //check forbidden states
            if (state is AutoSchedulingState.SingleTimeframe.Active && state.nextInstanceDate !is SchedulingDate.Date.Exact) require(false)
            if (repeat != null) {
                // Every repeat rule must be ExactDays; a single rule of any other kind rejects the
                // scheduler.
                if (repeat.repeats.any { it !is Repeat.ExactDays }) require(false)
                //exclusions must not depend on day themes or blocks
                if (repeat.exclusions.any { it is RepeatException.DaysOfTheme || it is RepeatException.DaysWithBlock }) require(false)
                // A repeat that ends after a number of completions is not accepted for day themes.
                if (repeat.endPolicy is EndPolicy.CompletionCount) require(false)
            }
        }

    }

    /**
     * Keeps its own overduePolicy and parent and supplies organizers for Organizable.
     */
    data class CalendarSession(
            override var id: String,
            override val metaData: EntityMetaData,
            override val order: Double,
            override val state: AutoSchedulingState,
            override val perTimeframeStartingDate: SchedulingDate.Date,
            override val repeat: RepeatSchedule?,
            override val overduePolicy: OverduePolicy?,
            override val itemInfo: ScheduledItemInfo.Planner.CalendarSession,
            override val organizers: List<Item<Organizer>>,
            override val parent: Item<Entity>?
    ): Scheduler(id, metaData, order, SchedulerType.CALENDAR_SESSION, state, perTimeframeStartingDate, repeat, overduePolicy, itemInfo, parent), Organizable

    data class Reminder(
            override var id: String,
            override val metaData: EntityMetaData,
            override val order: Double,
            override val state: AutoSchedulingState,
            override val perTimeframeStartingDate: SchedulingDate.Date,
            override val repeat: RepeatSchedule?,
            override val overduePolicy: OverduePolicy?,
            override val itemInfo: ScheduledItemInfo.Planner.Reminder,
            override val organizers: List<Item<Organizer>>,
            override val parent: Item<Entity>?
    ): Scheduler(id, metaData, order, SchedulerType.REMINDER, state, perTimeframeStartingDate, repeat, overduePolicy, itemInfo, parent), Organizable {
        init {
            // A habit-record reminder must point at its parent: itemInfo.habit must equal
            // parent?.id. With a null parent, parent?.id is null, so construction fails unless
            // habit is also null.
            if (itemInfo is ScheduledItemInfo.Planner.Reminder.HabitRecord && itemInfo.habit != parent?.id) throw IllegalArgumentException("Habit of itemInfo must have the same parent as the habit: ${parent?.id} != ${itemInfo.habit}")
        }

    }

    /**
     * Accepts a repeat but no overdue policy; null is passed up to the base.
     */
    data class PinnedItem(
            override var id: String,
            override val metaData: EntityMetaData,
            override val order: Double,
            override val state: AutoSchedulingState,
            override val perTimeframeStartingDate: SchedulingDate.Date,
            override val repeat: RepeatSchedule?,
            override val itemInfo: ScheduledItemInfo.Planner.PinnedItem,
            override val parent: Item<Entity>?
    ): Scheduler(id, metaData, order, SchedulerType.PINNED_ITEM, state, perTimeframeStartingDate, repeat, null, itemInfo, parent)

    /**
     * Takes no starting date, repeat or parent, so the base gets metaData.dateCreated converted to
     * a scheduling date and nulls for repeat, overduePolicy and parent.
     */
    data class ExternalCalendar(
            override var id: String,
            override val metaData: EntityMetaData,
            override val order: Double,
            override val state: AutoSchedulingState,
            override val organizers: List<Item<Organizer>>,
            override val itemInfo: ScheduledItemInfo.Planner.ExternalCalendar
    ): Scheduler(id, metaData, order, SchedulerType.EXTERNAL_CALENDAR, state, metaData.dateCreated.toDateTimeDate().toSchedulingDate(), null, null, itemInfo, null), HasTitle, Organizable {
        override val title: String
            get() = itemInfo.title
    }

    /**
     * Like DayTheme, passes a null overduePolicy and derives its parent, here from
     * itemInfo.tracker through TrackerModel.
     */
    data class Tracker(
            override var id: String,
            override val metaData: EntityMetaData,
            override val order: Double,
            override val state: AutoSchedulingState,
            override val perTimeframeStartingDate: SchedulingDate.Date,
            override val repeat: RepeatSchedule?,
            override val itemInfo: ScheduledItemInfo.Tracker
    ): Scheduler(id, metaData, order, SchedulerType.TRACKER, state, perTimeframeStartingDate, repeat, null, itemInfo, itemInfo.tracker.toItem(TrackerModel))

    /**
     * Inside each branch the smart cast gives itemInfo its narrowed type, which is what exposes
     * note.
     */
    override val medias: List<String>
        get()  {
            return when (this) {
                is CalendarSession -> itemInfo.note.allMedias
                is Reminder -> {
                    // Only Regular reminders have a note to scan; other reminder kinds, such as
                    // habit records, contribute no media.
                    if (itemInfo is ScheduledItemInfo.Planner.Reminder.Regular) itemInfo.note.allMedias else emptyList()
                }
                else -> emptyList()
            }
        }
}

/**
 * Writer and Owner are the only roles allowed to write; every other access role makes the calendar
 * read-only.
 */
val Scheduler.ExternalCalendar.isReadOnly
    get() = itemInfo.calendarAccessRole != ExternalCalendarAccessRole.Writer && itemInfo.calendarAccessRole != ExternalCalendarAccessRole.Owner

/**
 * The sign-in provider is read from the calendar's itemInfo.
 */
val Scheduler.ExternalCalendar.provider: SignInProvider
    get() = itemInfo.provider

/**
 * True only when the scheduling state is a MultipleTimeframes state, whatever its contents.
 */
val Scheduler.isMultipleTimeframes
    get() = this.state is AutoSchedulingState.MultipleTimeframes

val Scheduler.itemSpan: SchedulingSpan
    get() = itemInfo.span

/**
 * Matches CalendarSession info and Regular reminder info, but not habit-record reminders.
 */
val Scheduler.isItemTypeSessionOrRegularReminder
    get() = itemInfo is ScheduledItemInfo.Planner.CalendarSession || itemInfo is ScheduledItemInfo.Planner.Reminder.Regular

/**
 * Only habit-record reminders yield ids; mapNotNull drops slots whose subtask binding has no
 * linked subtask. The when has no else branch, so a new ScheduledItemInfo subtype fails to compile
 * here until it is handled.
 */
fun Scheduler.linkedSubtaskIds(): List<String> {
    return when (val itemInfo = itemInfo) {
        is ScheduledItemInfo.Planner.Reminder.HabitRecord -> itemInfo.slots.mapNotNull { it.subtaskBinding.linkedSubtaskId() }
        is ScheduledItemInfo.Planner.Reminder.Regular,
        is ScheduledItemInfo.Planner.CalendarSession,
        is ScheduledItemInfo.Planner.PinnedItem,
        is ScheduledItemInfo.Planner.ExternalCalendar,
        is ScheduledItemInfo.Tracker,
        is ScheduledItemInfo.DayTheme -> emptyList()
    }
}

/**
 * Returns the same ids as linkedSubtaskIds for habit records, and also returns the ids of sessions
 * and regular reminders. For those two kinds, only SubtaskNode entries count; other subtask
 * entries are filtered out.
 */
fun Scheduler.referencedSubtaskIds(): List<String> {
    return when (val itemInfo = itemInfo) {
        is ScheduledItemInfo.Planner.Reminder.HabitRecord -> itemInfo.slots.mapNotNull { it.subtaskBinding.linkedSubtaskId() }
        is ScheduledItemInfo.Planner.CalendarSession -> itemInfo.subtasks.filterIsInstance<ScheduledItemSubtaskInfo.SubtaskNode>().map { it.id }
        is ScheduledItemInfo.Planner.Reminder.Regular -> itemInfo.subtasks.filterIsInstance<ScheduledItemSubtaskInfo.SubtaskNode>().map { it.id }
        is ScheduledItemInfo.Planner.PinnedItem,
        is ScheduledItemInfo.Planner.ExternalCalendar,
        is ScheduledItemInfo.Tracker,
        is ScheduledItemInfo.DayTheme -> emptyList()
    }
}

/**
 * Only reminders, calendar sessions and pinned items can be duplicated. The when covers every
 * subclass without an else branch, so adding a subclass forces a decision here.
 */
val Scheduler.isDuplicable
    get() = when (this) {
        is Scheduler.Reminder -> true
        is Scheduler.CalendarSession -> true
        is Scheduler.PinnedItem -> true
        is Scheduler.ExternalCalendar -> false
        is Scheduler.Tracker -> false
        is Scheduler.DayTheme -> false
    }
