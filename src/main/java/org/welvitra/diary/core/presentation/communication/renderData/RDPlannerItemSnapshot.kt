/*
 * Defines, as one closed type tree, the kinds of item a planner view can render. The base holds
 * what every item shares: id, title, an ordering value, an optional swatch, a date and a time of
 * day. Each subclass adds its own payload. Since the classes are sealed, a when over an item can
 * be exhaustive, so a new subclass must be handled wherever such a when exists.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Properties are open so each data subclass can redeclare them in its own constructor, which
 * brings them into that subclass's equals, hashCode, copy and componentN functions.
 */
sealed class RDPlannerItemSnapshot(
        open val id:String,
        open val title: String,
        open val order: Double,
        open val swatch:RDSwatch?,
        open val date: RDDateTimeDate,
        open val timeOfDay: RDTimeOfDaySnapshot
){
    /**
     * Adds only the content entity to the shared fields.
     */
    data class PinnedItem(
            override val id:String,
            override val title: String,
            override val order: Double,
            override val swatch:RDSwatch?,
            override val date: RDDateTimeDate,
            override val timeOfDay: RDTimeOfDaySnapshot,
            val content: RDSimpleEntitySnapshot
            ): RDPlannerItemSnapshot(id, title, order, swatch, date, timeOfDay)
    /**
     * Unlike Note, state here is never null, and time spent is tracked.
     */
    data class CalendarSession(
            override val id:String,
            override val title: String,
            override val order: Double,
            override val swatch:RDSwatch?,
            override val date: RDDateTimeDate,
            override val timeOfDay: RDTimeOfDaySnapshot,
            val state: RDCompletableItemState,
            val organizers:List<RDSimpleEntitySnapshot>,
            val subtasks: List<RDScheduledItemSubtaskSnapshot>,
            val timeSpent: RDTimeSpent,
            val isOnGoogleCalendar:Boolean
    ): RDPlannerItemSnapshot(id, title, order, swatch, date, timeOfDay)

    /**
     * A sealed, non-data branch that groups Note and HabitRecord, so code can match every reminder
     * at once.
     */
    sealed class Reminder(
            override val id:String,
            override val title: String,
            override val order: Double,
            override val swatch:RDSwatch?,
            override val date: RDDateTimeDate,
            override val timeOfDay: RDTimeOfDaySnapshot
    ): RDPlannerItemSnapshot(id, title, order, swatch, date, timeOfDay){
        /**
         * State may be null here, and there is no time spent field.
         */
        data class Note(
                override val id:String,
                override val title: String,
                override val order: Double,
                override val swatch:RDSwatch?,
                override val date: RDDateTimeDate,
                override val timeOfDay: RDTimeOfDaySnapshot,
                val state: RDCompletableItemState?,
                val organizers:List<RDSimpleEntitySnapshot>,
                val subtasks: List<RDScheduledItemSubtaskSnapshot>,
                val isOnGoogleCalendar:Boolean
        ): Reminder(id, title, order, swatch, date, timeOfDay)
        /**
         * Keeps a list of slot states beside its overall state.
         */
        data class HabitRecord(
                override val id:String,
                override val title: String,
                override val order: Double,
                override val swatch:RDSwatch?,
                override val date: RDDateTimeDate,
                override val timeOfDay: RDTimeOfDaySnapshot,
                val state: RDCompletableItemState,
                val slots: List<RDHabitRecordSlotState>
        ): Reminder(id, title, order, swatch, date, timeOfDay)
    }
}
