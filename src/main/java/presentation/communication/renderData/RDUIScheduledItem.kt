/*
 * Render data for one scheduled item as sent to Flutter. The sealed base declares the fields every
 * case shares, and each data class re-declares them in its own constructor next to its extras, so
 * code holding an RDUIScheduledItem can read date, span, order and the rest without knowing the
 * case. The classes are nested sealed classes marked kotlinx @Serializable, so a `when` over the
 * base must cover DayTheme, Tracker and every Planner case, and serialization is polymorphic over
 * those subclasses.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Render data of a scheduled item, one case per UIScheduledItem case (DayTheme, Tracker and the
 * Planner branch: CalendarSession, PinnedItem, Reminder.Regular, Reminder.HabitRecord). Built by
 * UIScheduledItem.toRDUIScheduledItem; ToMap writes the same property names as keys.
 */
@Serializable
sealed class RDUIScheduledItem : RDUIEntity() {
    /**
     * entity and displayingTitle are re-declared abstract over RDUIEntity's members, so each case
     * must take them as constructor parameters.
     */
    abstract override val entity: RDItem
    abstract override val displayingTitle: String
    /**
     * Nullable; only PinnedItem defaults it to null, so every other case must pass a value or an
     * explicit null.
     */
    abstract val instanceInfo: RDSchedulerInstanceInfo?
    abstract val identifier: RDScheduledItemIdentifier
    /**
     * Nullable in every case and defaulted in none, so each builder passes a repeat or null
     * explicitly.
     */
    abstract val repeat: RDUIRepeatSchedule?
    abstract val date: RDDateTimeDate?
    abstract val span: RDSchedulingSpan
    /**
     * timeOfDay and schedulingDate are non-null and have no default in any case, so every item
     * must know both.
     */
    abstract val timeOfDay: RDUITimeOfDay
    abstract val schedulingDate: RDUISchedulingDate
    /**
     * Defaults to null in DayTheme, PinnedItem, Regular and Tracker; CalendarSession and
     * HabitRecord have no default and must be given it explicitly.
     */
    abstract val onTimelineInfo: RDUIOnTimelineInfo?
    abstract val swatch: RDSwatch?
    abstract val order: Double
    /**
     * doneUpTo and skippingDates are required in every case, DayTheme and Tracker included;
     * skippingDates is a non-null list, so no skipped dates is an empty list, never null.
     */
    abstract val doneUpTo: RDDateTimeDate?
    abstract val skippingDates: List<RDDateTimeDate>

    /**
     * date is narrowed to non-null: a day theme always carries its date.
     */
    @Serializable
    data class DayTheme(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val instanceInfo: RDSchedulerInstanceInfo?,
        override val identifier: RDScheduledItemIdentifier,
        override val repeat: RDUIRepeatSchedule?,
        override val onTimelineInfo: RDUIOnTimelineInfo? = null,
        override val swatch: RDSwatch?,
        override val date: RDDateTimeDate,
        override val span: RDSchedulingSpan,
        override val schedulingDate: RDUISchedulingDate,
        override val timeOfDay: RDUITimeOfDay,
        override val order: Double,
        override val doneUpTo: RDDateTimeDate?,
        override val skippingDates: List<RDDateTimeDate>
    ) : RDUIScheduledItem()

    /**
     * Adds no fields, so a `when` can tell planner items from DayTheme and Tracker.
     */
    @Serializable
    sealed class Planner : RDUIScheduledItem() {

        // Has its own priority and a non-null completableState, yet it is not a Reminder, so code
        // that reads these through Reminder does not reach calendar sessions. None of its
        // parameters has a default, so every builder supplies all of them, from objectives and
        // subtask snapshots to note, comment and completion actions.
        @Serializable
        data class CalendarSession(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val identifier: RDScheduledItemIdentifier,
            override val instanceInfo: RDSchedulerInstanceInfo?,
            override val repeat: RDUIRepeatSchedule?,
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val date: RDDateTimeDate?,
            override val span: RDSchedulingSpan,
            override val schedulingDate: RDUISchedulingDate,
            override val doneUpTo: RDDateTimeDate?,
            override val skippingDates: List<RDDateTimeDate>,
            val scheduler: RDUIItem?,
            val objectives: List<RDUIItem.Valid>,
            val customTitle: String?,
            val state: RDCalendarItemState,
            val completableState: RDCompletableItemState,
            val organizers: List<RDUIItem.Valid>,
            val subtasks: List<RDUIScheduledItemSubtask>,
            val subtaskSnapshots: List<RDScheduledItemSubtaskSnapshot>,
            val note: RDUIRichContent,
            val comment: RDUIRichContent,
            override val timeOfDay: RDUITimeOfDay,
            val reminderTimes: List<RDTaskReminder>,
            val onExternalCalendarData: RDOnExternalCalendarData?,
            val aggregatedTimeSpent: RDTimeSpent?,
            val isSchedulerExternalCalendar: Boolean,
            val priority: RDPriority,
            override val order: Double,
            val actionsOnCompletion: List<RDUICompletionAction>
        ) : Planner()

        // Wraps another item as content; instanceInfo, date, onTimelineInfo and swatch default to
        // null, so a pinned item can be built from its identity, scheduling, order and done fields
        // alone.
        @Serializable
        data class PinnedItem(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val instanceInfo: RDSchedulerInstanceInfo? = null,
            override val identifier: RDScheduledItemIdentifier,
            override val repeat: RDUIRepeatSchedule?,
            override val date: RDDateTimeDate? = null,
            override val span: RDSchedulingSpan,
            override val timeOfDay: RDUITimeOfDay,
            override val schedulingDate: RDUISchedulingDate,
            override val onTimelineInfo: RDUIOnTimelineInfo? = null,
            override val swatch: RDSwatch? = null,
            override val order: Double,
            override val doneUpTo: RDDateTimeDate?,
            override val skippingDates: List<RDDateTimeDate>,
            val content: RDUIItem
        ) : Planner()

        /**
         * Reminder kinds add a priority and a completable state: HabitRecord narrows the state to
         * non-null, Regular keeps it nullable, so reads through Reminder must handle null.
         */
        @Serializable
        sealed class Reminder : Planner() {
            // Kotlin lets an overriding val take a subtype, which is what allows HabitRecord to
            // drop the `?` while Regular keeps it; priority is non-null for both.
            abstract val completableState: RDCompletableItemState?
            abstract val priority: RDPriority

            // Only onTimelineInfo and aggregatedTimeSpent have defaults; the
            // needUpdateGoogleCalendar and addToTimeline flags have none, so every builder has to
            // set them.
            @Serializable
            data class Regular(
                override val entity: RDItem,
                override val displayingTitle: String,
                override val schedulingDate: RDUISchedulingDate,
                override val timeOfDay: RDUITimeOfDay,
                override val repeat: RDUIRepeatSchedule?,
                override val swatch: RDSwatch?,
                override val instanceInfo: RDSchedulerInstanceInfo?,
                override val date: RDDateTimeDate?,
                override val span: RDSchedulingSpan,
                override val identifier: RDScheduledItemIdentifier,
                override val onTimelineInfo: RDUIOnTimelineInfo? = null,
                override val completableState: RDCompletableItemState?,
                override val order: Double,
                override val doneUpTo: RDDateTimeDate?,
                override val skippingDates: List<RDDateTimeDate>,
                override val priority: RDPriority,
                val organizers: List<RDUIItem.Valid>,
                val reminderTimes: List<RDTaskReminder>,
                val subtasks: List<RDUIScheduledItemSubtask>,
                val subtaskSnapshots: List<RDScheduledItemSubtaskSnapshot>,
                val note: RDUIRichContent,
                val onExternalCalendarData: RDOnExternalCalendarData?,
                val needUpdateGoogleCalendar: Boolean,
                val addToTimeline: Boolean,
                val isSchedulerExternalCalendar: Boolean,
                val scheduler: RDUIItem?,
                val actionsOnCompletion: List<RDUICompletionAction>,
                val aggregatedTimeSpent: RDTimeSpent? = null
            ) : Reminder()

            /**
             * habitOrder is separate from the inherited order. todayHabitStreak,
             * todayHabitProgress and daysSinceStarted may be null.
             */
            @Serializable
            data class HabitRecord(
                override val entity: RDItem,
                override val displayingTitle: String,
                override val instanceInfo: RDSchedulerInstanceInfo?,
                override val identifier: RDScheduledItemIdentifier,
                override val repeat: RDUIRepeatSchedule?,
                override val onTimelineInfo: RDUIOnTimelineInfo?,
                override val swatch: RDSwatch?,
                override val date: RDDateTimeDate?,
                override val span: RDSchedulingSpan,
                override val timeOfDay: RDUITimeOfDay,
                override val schedulingDate: RDUISchedulingDate,
                override val completableState: RDCompletableItemState,
                override val order: Double,
                override val doneUpTo: RDDateTimeDate?,
                override val skippingDates: List<RDDateTimeDate>,
                override val priority: RDPriority,
                val slots: List<RDHabitRecordSlotState>,
                val habit: RDUIItem,
                val habitOrder: Double,
                val organizers: List<RDUIItem.Valid>,
                val todayHabitStreak: Int?,
                val todayHabitProgress: RDPercentage?,
                val daysSinceStarted: Int?,
                val slotsConfig: List<RDHabitSlot>,
                val aggregatedTimeSpent: RDTimeSpent? = null
            ) : Reminder()
        }
    }

    /**
     * Holds exactly the base fields; it sits outside Planner.
     */
    @Serializable
    data class Tracker(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val instanceInfo: RDSchedulerInstanceInfo?,
        override val identifier: RDScheduledItemIdentifier,
        override val repeat: RDUIRepeatSchedule?,
        override val date: RDDateTimeDate?,
        override val span: RDSchedulingSpan,
        override val timeOfDay: RDUITimeOfDay,
        override val schedulingDate: RDUISchedulingDate,
        override val onTimelineInfo: RDUIOnTimelineInfo? = null,
        override val swatch: RDSwatch?,
        override val order: Double,
        override val doneUpTo: RDDateTimeDate?,
        override val skippingDates: List<RDDateTimeDate>
    ) : RDUIScheduledItem()
}
