/*
 * Models the data a UI shows for one calendar session as a closed set of cases: a draft, a
 * repeating base, and a session derived from a repeat. Every case carries the same eleven shared
 * fields, declared open on the root and overridden as constructor properties in each subclass, so
 * callers can read them from the root type without casting. Case-specific data (ids, comment,
 * order, relative date) is reached only after a type check, and because the hierarchy is sealed, a
 * `when` over it can cover every case exhaustively.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Subclasses pass their overridden values straight up, so the root's own stored copy and the
 * overriding getter hold the same value.
 */
sealed class RDUICalendarSessionInfo(
    open val title: String,
    open val subTasks: List<RDUIScheduledItemSubtaskInfo>,
    open val timeOfDay: RDUITimeOfDay,
    open val note: RDUIRichContent,
    open val reminderTimes: List<RDTaskReminder>,
    open val organizers: List<RDUIItem.Valid>,
    open val customSwatch: RDSwatch?,
    open val priority: RDPriority,
    open val addToTimeline: Boolean,
    open val span: RDSchedulingSpan,
    open val jsonData: String,
) {
    /**
     * Generated equals, hashCode and copy use all thirteen constructor properties, including the
     * draft id and comment that no other case has.
     */
    data class Draft(
        val id: String, // draft id
        override val title: String,
        override val subTasks: List<RDUIScheduledItemSubtaskInfo>,
        override val timeOfDay: RDUITimeOfDay,
        override val note: RDUIRichContent,
        override val reminderTimes: List<RDTaskReminder>,
        override val organizers: List<RDUIItem.Valid>,
        override val customSwatch: RDSwatch?,
        override val priority: RDPriority,
        override val addToTimeline: Boolean,
        val comment: RDUIRichContent,
        override val span: RDSchedulingSpan,
        override val jsonData: String
    ) : RDUICalendarSessionInfo(title, subTasks, timeOfDay, note, reminderTimes, organizers, customSwatch, priority,
        addToTimeline, span, jsonData)

    /**
     * Adds no fields of its own; it only groups Base and Derived, so code can treat any repeating
     * session in one branch.
     */
    sealed class Repeat(
        override val title: String,
        override val subTasks: List<RDUIScheduledItemSubtaskInfo>,
        override val timeOfDay: RDUITimeOfDay,
        override val note: RDUIRichContent,
        override val reminderTimes: List<RDTaskReminder>,
        override val organizers: List<RDUIItem.Valid>,
        override val customSwatch: RDSwatch?,
        override val priority: RDPriority,
        override val addToTimeline: Boolean,
        override val span: RDSchedulingSpan,
        override val jsonData: String,
    ) : RDUICalendarSessionInfo(title, subTasks, timeOfDay, note, reminderTimes, organizers, customSwatch, priority,
        addToTimeline, span, jsonData) {

        /**
         * Has no id, so two Base values with identical fields compare equal.
         */
        data class Base(
            override val title: String,
            override val subTasks: List<RDUIScheduledItemSubtaskInfo>,
            override val timeOfDay: RDUITimeOfDay,
            override val note: RDUIRichContent,
            override val reminderTimes: List<RDTaskReminder>,
            override val organizers: List<RDUIItem.Valid>,
            override val customSwatch: RDSwatch?,
            override val priority: RDPriority,
            override val addToTimeline: Boolean,
            override val span: RDSchedulingSpan,
            override val jsonData: String
        ) : Repeat(title, subTasks, timeOfDay, note, reminderTimes, organizers, customSwatch, priority, addToTimeline,
            span, jsonData)

        /**
         * Constructor order differs from the root's (order after title, relativeSchedulingDate
         * before priority), so positional calls and componentN destructuring must follow this
         * list.
         */
        data class Derived(
            val id: String, // derived id
            override val title: String,
            val order: Double,
            override val subTasks: List<RDUIScheduledItemSubtaskInfo>,
            override val timeOfDay: RDUITimeOfDay,
            override val note: RDUIRichContent,
            override val reminderTimes: List<RDTaskReminder>,
            override val organizers: List<RDUIItem.Valid>,
            override val customSwatch: RDSwatch?,
            val relativeSchedulingDate: RDUIRelativeSchedulingDate,
            override val priority: RDPriority,
            override val addToTimeline: Boolean,
            override val span: RDSchedulingSpan,
            override val jsonData: String
        ) : Repeat(title, subTasks, timeOfDay, note, reminderTimes, organizers, customSwatch, priority, addToTimeline,
                span, jsonData)
    }
}
