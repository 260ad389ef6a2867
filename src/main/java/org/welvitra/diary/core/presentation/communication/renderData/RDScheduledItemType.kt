package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The nesting lets callers match Planner or Reminder to cover every subtype beneath it.
 */
sealed class RDScheduledItemType {
    data object Tracker: RDScheduledItemType()
    sealed class Planner: RDScheduledItemType() {
        sealed class Reminder: Planner() {
            object HabitRecord: Reminder()
            object Note: Reminder()
        }
        object CalendarSession: Planner()
        object PinnedItem: Planner()
    }
    data object DayTheme: RDScheduledItemType()
}
