/*
 * Models a calendar session for the UI as a kotlinx.serialization sealed hierarchy with three
 * concrete variants: Draft, Repeat.Base and Repeat.Derived. Each variant overrides the same eleven
 * abstract properties, so callers can read fields such as title, reminderTimes or span from any
 * RDUICalendarSessionInfo without checking its type. Only fields outside that shared set need a
 * type check: Draft's id and comment, and Derived's id, order and relativeSchedulingDate.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUICalendarSessionInfo{
    abstract val title: String

    abstract val subTasks: List<RDUIScheduledItemSubtaskInfo>

    abstract val timeOfDay: RDUITimeOfDay
    abstract val note: RDUIRichContent

    abstract val reminderTimes: List<RDTaskReminder>

    abstract val organizers: List<RDUIItem.Valid>

    /**
     * This is the only nullable shared property, so readers of any variant must handle null here.
     */
    abstract val customSwatch: RDSwatch?

    abstract val priority: RDPriority

    abstract val addToTimeline: Boolean

    abstract val span: RDSchedulingSpan

    abstract val jsonData: String

    @Serializable
    data class Draft(
        val id: String,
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
    ): RDUICalendarSessionInfo()

    /**
     * Because Repeat is itself sealed, an exhaustive when over RDUICalendarSessionInfo needs a
     * branch for Draft plus either Repeat or both Base and Derived.
     */
    @Serializable
    sealed class Repeat: RDUICalendarSessionInfo(){
        /**
         * Base is the only variant with no id property.
         */
        @Serializable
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
        ): Repeat()

        @Serializable
        data class Derived(
            val id: String,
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
        ): Repeat()
    }
}
