package operation.scheduledItem

import entity.ScheduledItem
import entity.support.LocalNotificationIdentifier

/**
 * Habit-record reminders and pinned items yield no identifiers; other planners get one per
 * reminder time, keyed by its id.
 */
private fun ScheduledItem.Planner.getNotificationIdentifiers(): List<LocalNotificationIdentifier> {
    return when (this) {
        is ScheduledItem.Planner.CalendarSession -> this.reminderTimes.map {
            LocalNotificationIdentifier.CalendarSession(this.identifier, it.id)
        }
        is ScheduledItem.Planner.Reminder.Regular -> this.reminderTimes.map {
            LocalNotificationIdentifier.Reminder.Regular(this.identifier, it.id)
        }
        is ScheduledItem.Planner.Reminder.HabitRecord -> listOf()
        is ScheduledItem.Planner.PinnedItem -> listOf()
    }
}
