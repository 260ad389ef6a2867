/*
 * Describes one planner entry as a serializable sealed hierarchy with four concrete variants: a
 * pinned item, two kinds of reminder and a calendar session. Each variant repeats the six shared
 * properties as constructor parameters and adds its own payload. Because the root and the nested
 * Reminder class are sealed and serializable, kotlinx.serialization encodes them polymorphically,
 * tagging each object with its concrete class so a reader can rebuild the right variant.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDPlannerItemSnapshot {

    abstract val date: RDDateTimeDate
    abstract val id: String
    abstract val order: Double
    abstract val swatch: RDSwatch?
    abstract val timeOfDay: RDTimeOfDaySnapshot
    abstract val title: String

    /**
     * The only variant with no completion state; it wraps a single simple entity instead.
     */
    @Serializable
    data class PinnedItem(
        override val id: String,
        override val title: String,
        override val order: Double,
        override val swatch: RDSwatch?,
        override val date: RDDateTimeDate,
        override val timeOfDay: RDTimeOfDaySnapshot,
        val content: RDSimpleEntitySnapshot
    ) : RDPlannerItemSnapshot()

    /**
     * A `when` over Reminder covers exactly HabitRecord and Regular.
     */
    @Serializable
    sealed class Reminder : RDPlannerItemSnapshot() {
        @Serializable
        data class HabitRecord(
            override val id: String,
            override val title: String,
            override val order: Double,
            override val swatch: RDSwatch?,
            override val date: RDDateTimeDate,
            override val timeOfDay: RDTimeOfDaySnapshot,
            val state: RDCompletableItemState,
            val slots: List<RDHabitRecordSlotState>
        ) : Reminder()

        /**
         * Unlike HabitRecord and CalendarSession, state here may be null.
         */
        @Serializable
        data class Regular(
            override val id: String,
            override val title: String,
            override val order: Double,
            override val swatch: RDSwatch?,
            override val date: RDDateTimeDate,
            override val timeOfDay: RDTimeOfDaySnapshot,
            val state: RDCompletableItemState?,
            val organizers: List<RDSimpleEntitySnapshot>,
            val subtasks: List<RDScheduledItemSubtaskSnapshot>,
            val isOnGoogleCalendar: Boolean,
        ) : Reminder()
    }

    /**
     * The only variant that carries time spent.
     */
    @Serializable
    data class CalendarSession(
        override val id: String,
        override val title: String,
        override val order: Double,
        override val swatch: RDSwatch?,
        override val date: RDDateTimeDate,
        override val timeOfDay: RDTimeOfDaySnapshot,
        val state: RDCompletableItemState,
        val organizers: List<RDSimpleEntitySnapshot>,
        val subtasks: List<RDScheduledItemSubtaskSnapshot>,
        val timeSpent: RDTimeSpent,
        val isOnGoogleCalendar: Boolean
    ) : RDPlannerItemSnapshot()
}
