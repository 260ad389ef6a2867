package entity.support.ui

import entity.ScheduledItem
import org.welvitra.diary.core.data.Repositories

/**
 * A reminder (habit record or regular) as shown; the same conversion as any planner item.
 */
suspend fun ScheduledItem.Planner.Reminder.toUIScheduledItemReminder(
    repositories: Repositories,
    detailed: Boolean = false
): UIScheduledItem.Planner.Reminder = toUIPlannerItem(repositories, detailed) as UIScheduledItem.Planner.Reminder

/**
 * A regular reminder (a reminder note) as shown.
 */
suspend fun ScheduledItem.Planner.Reminder.Regular.toUIScheduledItemReminderNote(
    repositories: Repositories,
    detailed: Boolean = false
): UIScheduledItem.Planner.Reminder.Regular = toUIPlannerItem(repositories, detailed) as UIScheduledItem.Planner.Reminder.Regular
