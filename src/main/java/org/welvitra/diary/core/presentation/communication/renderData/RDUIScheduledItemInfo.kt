package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Each subclass redeclares span and jsonData as override val and passes the same values up. Reads
 * through this base type therefore always get the subclass's value. Since the class is sealed, a
 * when over it can be exhaustive without an else branch.
 */
sealed class RDUIScheduledItemInfo(open val span: RDSchedulingSpan, open val jsonData: String) {

    sealed class Planner(
        override val span: RDSchedulingSpan,
        override val jsonData: String
    ) : RDUIScheduledItemInfo(span, jsonData) {
        /**
         * Only Note and HabitRecord are Reminders. CalendarSession and PinnedItem declare their
         * own timeOfDay, priority or order fields, so code that matches on Reminder to read these
         * fields never sees them.
         */
        sealed class Reminder(
            override val span: RDSchedulingSpan,
            open val timeOfDay: RDUITimeOfDay,
            open val priority: RDPriority,
            open val order: Double,
            override val jsonData: String
        ) : Planner(span, jsonData) {
            /**
             * Data class equals, hashCode and copy use every constructor property, jsonData
             * included. Two items that differ only in jsonData therefore compare unequal.
             */
            data class Note(
                override val timeOfDay: RDUITimeOfDay,
                override val priority: RDPriority,
                override val span: RDSchedulingSpan,
                override val order: Double,
                val title: String,
                val subtasks: List<RDUIScheduledItemSubtaskInfo>,
                val note: RDUIRichContent,
                val reminderTimes: List<RDTaskReminder>,
                val organizers: List<RDUIItem.Valid>,
                val swatch: RDSwatch?,
                val completable: Boolean,
                override val jsonData: String

            ) : Reminder(span, timeOfDay, priority, order, jsonData)

            data class HabitRecord(
                override val timeOfDay: RDUITimeOfDay,
                override val priority: RDPriority,
                val habit: RDUIItem,
                val slots: List<RDHabitSlot>,
                override val span: RDSchedulingSpan,
                val actions: List<RDUIUserAction>,
                val perSlotCompletions: Double?,
                override val order: Double,
                override val jsonData: String
            ) : Reminder(span, timeOfDay, priority, order, jsonData)
        }

        data class CalendarSession(
            val title: String,
            val subTasks: List<RDUIScheduledItemSubtaskInfo>,
            val timeOfDay: RDUITimeOfDay,
            val note: RDUIRichContent,
            val reminderTimes: List<RDTaskReminder>,
            val organizers: List<RDUIItem.Valid>,
            val customSwatch: RDSwatch?,
            val priority: RDPriority,
            val addToTimeline: Boolean,
            override val span: RDSchedulingSpan,
            override val jsonData: String
        ) : Planner(span, jsonData)

        /**
         * order and timeOfDay here are plain properties, not overrides, because PinnedItem is not
         * a Reminder.
         */
        data class PinnedItem(
            override val span: RDSchedulingSpan,
            val content: RDUIItem,
            val order: Double,
            val timeOfDay: RDUITimeOfDay,
            override val jsonData: String,
        ) : Planner(span, jsonData)


        /**
         * calendarIsDeleted is declared on Apple and Google separately, not here, so code holding
         * the base type must narrow it first to read it.
         */
        sealed class ExternalCalendar(
            override val span: RDSchedulingSpan,
            open val importAsReminder: Boolean,
            open val title: String,
            open val priority: RDPriority,
            open val sync: Boolean,
            open val calendarId: String,
            open val calendarAccessRole: RDExternalCalendarAccessRole,
            open val swatch: RDSwatch?,
            open val defaultBlock: RDUIItem?,
            override val jsonData: String
        ): Planner(span, jsonData) {
            data class Apple(
                override val span: RDSchedulingSpan,
                override val importAsReminder: Boolean,
                override val title: String,
                override val priority: RDPriority,
                override val sync: Boolean,
                override val calendarId: String,
                override val calendarAccessRole: RDExternalCalendarAccessRole,
                val calendarIsDeleted: Boolean,
                override val swatch: RDSwatch?,
                override val defaultBlock: RDUIItem?,
                override val jsonData: String
            ):ExternalCalendar(span, importAsReminder, title, priority, sync, calendarId, calendarAccessRole, swatch, defaultBlock, jsonData)

            data class Google(
                override val span: RDSchedulingSpan,
                override val importAsReminder: Boolean,
                override val title: String,
                override val priority: RDPriority,
                override val sync: Boolean,
                override val calendarId: String,
                val calendarDescription: String,
                override val calendarAccessRole: RDExternalCalendarAccessRole,
                val calendarIsDeleted: Boolean,
                val calendarIsPrimary: Boolean,
                val calendarOriginalApiData: String,
                override val swatch: RDSwatch?,
                override val defaultBlock: RDUIItem?,
                override val jsonData: String
            ) :ExternalCalendar(span, importAsReminder, title, priority, sync, calendarId, calendarAccessRole, swatch, defaultBlock, jsonData)
        }
    }

    /**
     * Tracker and DayTheme sit outside Planner, so a match on Planner skips them.
     */
    data class Tracker(
        val tracker: RDUIItem,
        val time: RDLocalTime,
        override val span: RDSchedulingSpan,
        override val jsonData: String
    ) : RDUIScheduledItemInfo(span, jsonData)

    data class DayTheme(val theme: RDUIItem, override val span: RDSchedulingSpan, override val jsonData: String) : RDUIScheduledItemInfo(span, jsonData)
}
