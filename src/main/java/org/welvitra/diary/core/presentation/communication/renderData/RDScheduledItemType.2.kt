package org.welvitra.diary.core.presentation.communication.renderData

import value.ScheduledItemType

sealed class RDScheduledItemType {

    sealed class Planner: RDScheduledItemType() {
        sealed class Reminder: Planner() {

            object Note : Reminder() {
                /**
                 * Overridden so the object prints as its bare name instead of the default class
                 * name with a hash.
                 */
                override fun toString(): String = "Note"

            }
            object HabitRecord : Reminder() {
                override fun toString(): String = "HabitRecord"

            }
        }
        object CalendarSession : Planner() {
            override fun toString(): String = "CalendarSession"
        }
        object PinnedItem : Planner() {
            override fun toString(): String = "PinnedItem"
        }

    }
    object DayTheme : RDScheduledItemType() {
        override fun toString(): String = "DayTheme"
    }
    object Tracker : RDScheduledItemType() {
        override fun toString(): String = "Tracker"
    }

}

/**
 * Maps each domain type to the render object of the same name; as an expression with no else, the
 * when stops compiling if a new ScheduledItemType case is left unmapped.
 */
fun ScheduledItemType.toRD(): RDScheduledItemType = when (this) {
    is ScheduledItemType.DayTheme -> RDScheduledItemType.DayTheme
    is ScheduledItemType.Planner.CalendarSession -> RDScheduledItemType.Planner.CalendarSession
    is ScheduledItemType.Planner.PinnedItem -> RDScheduledItemType.Planner.PinnedItem
    is ScheduledItemType.Planner.Reminder.HabitRecord -> RDScheduledItemType.Planner.Reminder.HabitRecord
    is ScheduledItemType.Planner.Reminder.Note -> RDScheduledItemType.Planner.Reminder.Note
    ScheduledItemType.Tracker -> RDScheduledItemType.Tracker
}
