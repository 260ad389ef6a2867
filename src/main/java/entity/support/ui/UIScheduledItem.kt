/*
 * Models scheduled items for display as a sealed hierarchy in which each variant pairs a
 * ScheduledItem entity with a title, swatch, repeat, time of day and scheduling date. Shared
 * values such as order, state, span and dates are read from the wrapped entity on each access, not
 * stored a second time. Some variants work out their display values in the call to the parent
 * constructor, so DayTheme gets its title from its day theme and HabitRecord gets its swatch from
 * its habit. Other variants take these values from the caller. Because the hierarchy is sealed, a
 * when over it can list every variant without an else branch.
 */
package entity.support.ui

import data.Percentage

import entity.DayThemeInfo
import entity.Entity
import entity.Habit
import entity.HasOrder
import entity.Objective
import entity.Organizable
import entity.Organizer
import entity.ScheduledItem
import entity.Scheduler
import entity.TaskReminder
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.Priority
import entity.support.ScheduledItemIdentifier
import entity.support.TimeSpent
import entity.support.UIItem
import entity.support.UIOnTimelineInfo
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.OnExternalCalendarData
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.titleOrNotFound
import entity.support.snapshot.ScheduledItemSubtaskSnapshot
import entity.ui.UIRepeatSchedule

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate

import ui.EntityOrNotFound
import ui.UICompletionAction
import ui.UIHabitSlot
import ui.UIScheduledItemSubtask
import ui.getEntityOrNull
import ui.getTitleOrNotFound

import value.HabitRecordSlotState
import value.SchedulingSpan

/**
 * The base stores whatever each variant passes up. When a subclass redeclares a property with
 * override val, the base accessors return the subclass value through dynamic dispatch, so title
 * reflects an overridden displayingTitle.
 */
sealed class UIScheduledItem(
        override val entity: ScheduledItem,
        override val displayingTitle: String,
        open val repeat: UIRepeatSchedule?,
        open val swatch: Swatch?,
        open val timeOfDay: UITimeOfDay,
        open val schedulingDate: UISchedulingDate
) : UIEntity<ScheduledItem>(entity, displayingTitle) {
    // Same as displayingTitle.
    val title: String get() = displayingTitle


    /**
     * This getter and the ones below have no backing field. Each reads the wrapped entity every
     * time it is accessed, so it always matches what entity reports.
     */
    val order: Double get() = entity.order

    val isOverDue: Boolean get() = entity.isOverDue

    val identifier: ScheduledItemIdentifier get() = entity.identifier

    val instanceInfo: SchedulerInstanceInfo? get() = entity.instanceInfo

    val state: CalendarItemState get() = entity.state

    val span: SchedulingSpan get() = entity.span

    /**
     * This value may be null, unlike schedulingDate, which every variant must supply. DayTheme
     * builds its scheduling date from its own entity's date.
     */
    val date: DateTimeDate? get() = entity.date

    val doneUpTo: DateTimeDate? get() = entity.doneUpTo

    val skippingDates: List<DateTimeDate> get() = entity.skippingDates

    /**
     * Apart from repeat, this variant fixes or derives its display values: the title comes from
     * dayTheme.titleOrNotFound, the swatch is null, the time of day is all day and the date is
     * exact. As a data class, its equals and copy cover only its three constructor properties, so
     * calling copy with a new dayTheme recomputes the title.
     */
    data class DayTheme(
            override val entity: ScheduledItem.DayTheme,
            override val repeat: UIRepeatSchedule?,
            val dayTheme: UIItem<DayThemeInfo>
    ): UIScheduledItem(
            entity,
            dayTheme.titleOrNotFound,
            repeat,
            null,
            UITimeOfDay.allDay(),
            UISchedulingDate.Exact(entity.date)
    )

    /**
     * The title comes from the tracker item and there is no swatch. Unlike DayTheme, the caller
     * chooses the time of day and the scheduling date.
     */
    data class Tracker(
            override val entity: ScheduledItem.Tracker,
            override val repeat: UIRepeatSchedule?,
            override val timeOfDay: UITimeOfDay,
            override val schedulingDate: UISchedulingDate,
            val tracker: UIItem<entity.Tracker>
    ): UIScheduledItem(
            entity,
            tracker.titleOrNotFound,
            repeat,
            null,
            timeOfDay,
            schedulingDate
    )

    /**
     * This class adds no state of its own. It only narrows the entity type to
     * ScheduledItem.Planner for the variants nested below it.
     */
    sealed class Planner(
            override val entity: ScheduledItem.Planner,
            override val displayingTitle: String,
            override val repeat: UIRepeatSchedule?,
            override val swatch: Swatch?,
            override val timeOfDay: UITimeOfDay,
            override val schedulingDate: UISchedulingDate
    ): UIScheduledItem(
            entity,
            displayingTitle,
            repeat,
            swatch,
            timeOfDay,
            schedulingDate
    ) {
        /**
         * This is the only variant that carries onTimelineInfo, which the onTimelineInfo extension
         * reads; every other variant yields null there. Its displayingTitle is passed in
         * ready-made, and customTitle is kept as a separate field next to it.
         */
        data class CalendarSession(
                override val entity: ScheduledItem.Planner.CalendarSession,
                override val onTimelineInfo: UIOnTimelineInfo?,
                override val repeat: UIRepeatSchedule?,
                override val displayingTitle: String,
                override val swatch: Swatch?,
                override val completableState: CompletableItemState,
                val scheduler: UIItem<Scheduler>?,
                override val schedulingDate: UISchedulingDate,
                val objectives: List<UIItem.Valid<Objective>>,
                val customTitle: String?,
                val organizers: List<UIItem.Valid<Organizer>>,
                val subtasks: List<UIScheduledItemSubtask>,
                val subtaskSnapshots: List<ScheduledItemSubtaskSnapshot>,
                override val note: UIRichContent,
                val comment: UIRichContent,
                override val timeOfDay: UITimeOfDay,
                val reminderTimes: List<TaskReminder>,
                override val onExternalCalendarData: OnExternalCalendarData?,
                val aggregatedTimeSpent: TimeSpent?,
                val isSchedulerExternalCalendar: Boolean,
                val priority: Priority,
                val actionsOnCompletion: List<UICompletionAction>
        ): Planner(entity, displayingTitle, repeat, swatch, timeOfDay, schedulingDate), UITimelineItem, UIKeyPlannerItem

        /**
         * The content refers to another entity and may hold a not-found result, so readers must
         * handle a missing entity. The title and swatch come from the caller instead of from
         * content.
         */
        data class PinnedItem(
                override val entity: ScheduledItem.Planner.PinnedItem,
                override val displayingTitle: String,
                override val repeat: UIRepeatSchedule?,
                override val swatch: Swatch?,
                override val timeOfDay: UITimeOfDay,
                override val schedulingDate: UISchedulingDate,
                val content: EntityOrNotFound<Entity>
        ): Planner(
                entity,
                displayingTitle,
                repeat,
                swatch,
                timeOfDay,
                schedulingDate
        )

        /**
         * This class adds a priority and a completion state shared by both reminder kinds. The
         * state is nullable here, but HabitRecord narrows it to non-null.
         */
        sealed class Reminder(
                override val entity: ScheduledItem.Planner.Reminder,
                override val displayingTitle: String,
                override val repeat: UIRepeatSchedule?,
                override val schedulingDate: UISchedulingDate,
                override val timeOfDay: UITimeOfDay,
                override val swatch: Swatch?,
                open val priority: Priority,
                open val completableState: CompletableItemState?
        ): Planner(
                entity,
                displayingTitle,
                repeat,
                swatch,
                timeOfDay,
                schedulingDate
        ), HasOrder {
            /**
             * The title and swatch are computed in the Reminder constructor call, so neither is a
             * constructor parameter of this class. For example, an entity custom title of two
             * spaces is blank and falls back to the habit's title, while a custom title of Walk is
             * shown as is. The swatch is the habit's swatch, or null when the habit is not found.
             * Because both values come from entity and habit, calling copy with a new habit
             * recomputes them. habitOrder is stored apart from the order read from the entity.
             */
            data class HabitRecord(
                    override val entity: ScheduledItem.Planner.Reminder.HabitRecord,
                    override val timeOfDay: UITimeOfDay,
                    override val repeat: UIRepeatSchedule?,
                    override val schedulingDate: UISchedulingDate,
                    override val priority: Priority,
                    override val completableState: CompletableItemState,
                    val organizers: List<UIItem.Valid<Organizer>>,
                    val slots: List<HabitRecordSlotState>,
                    val habit: EntityOrNotFound<Habit>,
                    val habitOrder: Double,
                    val daysSinceStarted: Int?,
                    val todayHabitStreak: Int?,
                    val todayHabitProgress: Percentage?,
                    val slotsConfig: List<UIHabitSlot>,
                    val aggregatedTimeSpent: TimeSpent? = null,
                    val customTitle: String? = null
            ): Reminder(
                    entity,
                    // The entity's own non-blank custom title wins over the habit's title
                    (entity.customTitle?.takeIf { !it.isBlank() } ?: habit.getTitleOrNotFound()),
                    repeat,
                    schedulingDate,
                    timeOfDay,
                    habit.getEntityOrNull()?.swatch,
                    priority,
                    completableState
            )

            /**
             * Unlike HabitRecord, this variant takes its title and swatch directly and may have a
             * null completion state. This class and CalendarSession are the only variants for
             * which the subtasks extension returns subtasks; every other variant gives an empty
             * list.
             */
            data class Regular(
                    override val entity: ScheduledItem.Planner.Reminder.Regular,
                    override val displayingTitle: String,
                    override val schedulingDate: UISchedulingDate,
                    override val timeOfDay: UITimeOfDay,
                    override val repeat: UIRepeatSchedule?,
                    override val swatch: Swatch?,
                    override val priority: Priority,
                    override val completableState: CompletableItemState?,
                    val organizers: List<UIItem.Valid<Organizer>>,
                    val reminderTimes: List<TaskReminder>,
                    val subtasks: List<UIScheduledItemSubtask>,
                    val subtaskSnapshots: List<ScheduledItemSubtaskSnapshot>,
                    override val note: UIRichContent,
                    override val onExternalCalendarData: OnExternalCalendarData?,
                    val needUpdateGoogleCalendar: Boolean,
                    val addToTimeline: Boolean,
                    val isSchedulerExternalCalendar: Boolean,
                    val scheduler: UIItem<Scheduler>?,
                    val actionsOnCompletion: List<UICompletionAction>,
                    val aggregatedTimeSpent: TimeSpent? = null
            ) : Reminder(
                    entity,
                    displayingTitle,
                    repeat,
                    schedulingDate,
                    timeOfDay,
                    swatch,
                    priority,
                    completableState
            ), UIKeyPlannerItem
        }
    }
}

/**
 * The organizers a planner filter matches this item by: those of its entity, if it has any.
 */
val UIScheduledItem.filteringOrganizers: List<Item<Organizer>>
    get() = (entity as? Organizable)?.organizers ?: emptyList()

/**
 * Only calendar sessions go on the timeline; other items have no timeline info.
 */
val UIScheduledItem.onTimelineInfo: UIOnTimelineInfo?
    get() = (this as? UIScheduledItem.Planner.CalendarSession)?.onTimelineInfo

/**
 * The subtasks of a calendar session or regular reminder; other items have none.
 */
val UIScheduledItem.subtasks: List<UIScheduledItemSubtask>
    get() = when (this) {
        is UIScheduledItem.Planner.CalendarSession -> subtasks
        is UIScheduledItem.Planner.Reminder.Regular -> subtasks
        else -> emptyList()
    }
