/*
 * Models render-ready scheduled entries as a sealed tree: a root carrying the scheduling fields
 * every entry shares, a Planner branch with a nested Reminder branch, and six concrete data
 * classes at the leaves. Each leaf redeclares every shared field in its own primary constructor
 * and forwards the values up through each level. Consumers can therefore read common fields from
 * the root type, while equals, hashCode and copy on a leaf still cover those fields. Because every
 * level is sealed, a when over the root type can be checked as exhaustive against DayTheme, the
 * four Planner leaves and Tracker. Parameter order differs between leaves, so positional
 * construction must follow each class's own list; named arguments avoid the mismatch.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Root of the tree, passing only entity and displayingTitle on to RDUIEntity. Its defaults for
 * doneUpTo (null) and skippingDates (empty list) are not reached by any subclass in this tree,
 * since each one passes both values explicitly and none declares a default for them. A new direct
 * subclass could rely on these defaults, but an intermediate level such as Planner would still
 * demand the values.
 */
sealed class RDUIScheduledItem(
    override val entity: RDItem,
    override val displayingTitle: String,
    open val instanceInfo: RDSchedulerInstanceInfo?,
    open val identifier: RDScheduledItemIdentifier,
    open val repeat: RDUIRepeatSchedule?,
    open val date: RDDateTimeDate?,
    open val span: RDSchedulingSpan,
    open val timeOfDay: RDUITimeOfDay,
    open val schedulingDate: RDUISchedulingDate,
    open val onTimelineInfo: RDUIOnTimelineInfo?,
    open val swatch: RDSwatch?,
    open val order: Double,
    open val doneUpTo: RDDateTimeDate? = null,
    open val skippingDates: List<RDDateTimeDate> = emptyList()
) : RDUIEntity(entity, displayingTitle) {

    /**
     * Leaf that narrows date from nullable to non-null, so every DayTheme carries a concrete day.
     * It has no constructor defaults, so all fields, including doneUpTo and skippingDates, must be
     * supplied. Its parameter order differs from the root's: onTimelineInfo and swatch come before
     * date, and schedulingDate precedes timeOfDay.
     */
    data class DayTheme(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val instanceInfo: RDSchedulerInstanceInfo?,
        override val identifier: RDScheduledItemIdentifier,
        override val repeat: RDUIRepeatSchedule?,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val swatch: RDSwatch?,
        override val date: RDDateTimeDate,
        override val span: RDSchedulingSpan,
        override val schedulingDate: RDUISchedulingDate,
        override val timeOfDay: RDUITimeOfDay,
        override val order: Double,
        override val doneUpTo: RDDateTimeDate?,
        override val skippingDates: List<RDDateTimeDate>
    ) : RDUIScheduledItem(entity, displayingTitle, instanceInfo, identifier, repeat, date, span, timeOfDay, schedulingDate, onTimelineInfo, swatch, order, doneUpTo, skippingDates)

    /**
     * Intermediate sealed branch that adds no fields of its own and only relays every value to the
     * root in the root's order. Matching on Planner selects CalendarSession, PinnedItem, Note and
     * HabitRecord, but not DayTheme or Tracker.
     */
    sealed class Planner(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val instanceInfo: RDSchedulerInstanceInfo?,
        override val identifier: RDScheduledItemIdentifier,
        override val repeat: RDUIRepeatSchedule?,
        override val date: RDDateTimeDate?,
        override val span: RDSchedulingSpan,
        override val timeOfDay: RDUITimeOfDay,
        override val schedulingDate: RDUISchedulingDate,
        override val onTimelineInfo: RDUIOnTimelineInfo?,
        override val swatch: RDSwatch?,
        override val order: Double,
        override val doneUpTo: RDDateTimeDate?,
        override val skippingDates: List<RDDateTimeDate>
    ) : RDUIScheduledItem(entity, displayingTitle, instanceInfo, identifier, repeat, date, span, timeOfDay, schedulingDate, onTimelineInfo, swatch, order, doneUpTo, skippingDates) {

        // Richest leaf. Besides the shared fields it holds the scheduler, objectives, organizers,
        // subtasks with their snapshots, note and comment content, reminder times,
        // external-calendar data, time spent and priority. It sits directly under Planner, not
        // under Reminder. A match on Reminder to read priority or completableState therefore skips
        // it, although it has both, with completableState non-null here. Note that identifier
        // precedes instanceInfo, while timeOfDay and order come near the end of the list.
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
                val timeSpent: RDTimeSpent?,
                val isSchedulerExternalCalendar: Boolean,
                val priority: RDPriority,
                override val order: Double
        ) : Planner(entity, displayingTitle, instanceInfo, identifier, repeat, date, span, timeOfDay, schedulingDate, onTimelineInfo, swatch, order, doneUpTo, skippingDates)

        // Leaf that wraps another RDUIItem in content. It is the only leaf with defaults for
        // shared fields: instanceInfo, date, onTimelineInfo and swatch fall back to null. A pinned
        // entry can thus be built from entity, title, identifier, repeat, span, timeOfDay,
        // schedulingDate, order, doneUpTo, skippingDates and content alone.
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
        ) : Planner(entity, displayingTitle, instanceInfo, identifier, repeat, date, span, timeOfDay, schedulingDate, onTimelineInfo, swatch, order, doneUpTo, skippingDates)

        // Sealed branch adding a nullable completableState and a priority to the Planner fields.
        // It takes its parameters with onTimelineInfo and swatch before date, and timeOfDay before
        // schedulingDate, then relays them to Planner in Planner's order. Its leaves are Note and
        // HabitRecord.
        sealed class Reminder(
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
                open val completableState: RDCompletableItemState?,
                override val order: Double,
                override val doneUpTo: RDDateTimeDate?,
                override val skippingDates: List<RDDateTimeDate>,
                open val priority: RDPriority
        ) : Planner(entity, displayingTitle, instanceInfo, identifier, repeat, date, span, timeOfDay, schedulingDate, onTimelineInfo, swatch, order, doneUpTo, skippingDates) {

            // Reminder leaf that keeps completableState nullable. It holds organizers, reminder
            // times, subtasks and their snapshots, note content, external-calendar data and the
            // scheduler. It also carries three flags, needUpdateGoogleCalendar, addToTimeline and
            // isSchedulerExternalCalendar, which this type only stores and never reads. Its
            // parameter list opens with schedulingDate and timeOfDay right after the title.
            data class Note(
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
                    override val onTimelineInfo: RDUIOnTimelineInfo?,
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
                    val scheduler: RDUIItem?
            ): Reminder(entity, displayingTitle, instanceInfo, identifier, repeat, onTimelineInfo, swatch, date, span, timeOfDay, schedulingDate, completableState, order, doneUpTo, skippingDates, priority)

            // Reminder leaf that narrows completableState to non-null, so every HabitRecord has a
            // completion state. It carries the habit item, per-slot states, organizers, and its
            // own habitOrder alongside the shared order. The streak, progress and days-since-start
            // values are each nullable on their own, so any one of them may be absent while the
            // others are set.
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
                    val daysSinceStarted: Int?
            ): Reminder(entity, displayingTitle, instanceInfo, identifier, repeat, onTimelineInfo, swatch, date, span, timeOfDay, schedulingDate, completableState, order, doneUpTo, skippingDates, priority)
        }
    }

    /**
     * Leaf directly under the root with exactly the root's field set and no additions, taking
     * parameters in the root's order. It matches neither Planner nor Reminder.
     */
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
            override val onTimelineInfo: RDUIOnTimelineInfo?,
            override val swatch: RDSwatch?,
            override val order: Double,
            override val doneUpTo: RDDateTimeDate?,
            override val skippingDates: List<RDDateTimeDate>
    ) : RDUIScheduledItem(entity, displayingTitle, instanceInfo, identifier, repeat, date, span, timeOfDay, schedulingDate, onTimelineInfo, swatch, order, doneUpTo, skippingDates)

}
