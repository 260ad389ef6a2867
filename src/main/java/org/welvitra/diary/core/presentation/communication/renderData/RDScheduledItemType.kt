/*
 * Render-data mirror of the scheduled item type hierarchy, plus a mapping from the domain type.
 * Tracker and DayTheme are data objects, and the planner kinds are plain objects grouped under
 * sealed Planner and Reminder classes. Each object overrides toString to return its bare name.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import value.ScheduledItemType

sealed class RDScheduledItemType {
    data object Tracker: RDScheduledItemType() {
        override fun toString(): String = "Tracker"
    }
    sealed class Planner: RDScheduledItemType() {
        sealed class Reminder: Planner() {
            /**
             * A plain object would otherwise print its class name with a hash code, so this
             * override keeps the text short and fixed.
             */
            object HabitRecord: Reminder() {
                override fun toString(): String = "HabitRecord"
            }
            object Note: Reminder() {
                override fun toString(): String = "Note"
            }
        }
        object CalendarSession: Planner() {
            override fun toString(): String = "CalendarSession"
        }
        object PinnedItem: Planner() {
            override fun toString(): String = "PinnedItem"
        }
    }
    data object DayTheme: RDScheduledItemType() {
        override fun toString(): String = "DayTheme"
    }
}

/**
 * Domain Regular reminders are shown as Note, so the two hierarchies differ in that one name.
 */
fun ScheduledItemType.toRD(): RDScheduledItemType = when (this) {
    is ScheduledItemType.DayTheme -> RDScheduledItemType.DayTheme
    is ScheduledItemType.Planner.CalendarSession -> RDScheduledItemType.Planner.CalendarSession
    is ScheduledItemType.Planner.PinnedItem -> RDScheduledItemType.Planner.PinnedItem
    is ScheduledItemType.Planner.Reminder.HabitRecord -> RDScheduledItemType.Planner.Reminder.HabitRecord
    is ScheduledItemType.Planner.Reminder.Regular -> RDScheduledItemType.Planner.Reminder.Note
    // Tracker is matched by equality rather than an is check, unlike the other branches.
    ScheduledItemType.Tracker -> RDScheduledItemType.Tracker
}
