/*
 * Rebuilds the local notifications of one scheduled item. Notifications already stored under the
 * item's target tag are deleted and cancelled first, and fresh ones are then created for each
 * qualifying date, then saved and scheduled. Qualifying dates come from the item's span, or from
 * its date onward when the span gives no range. They are clipped to a window from the current date
 * to four days ahead, and the item's skipping dates are removed. Deletion runs before generation
 * so that old and new notifications do not coexist.
 */
package operation.reminder

import component.factory.LocalNotificationFactory
import entity.LocalNotification
import entity.type
import entity.support.DayStructure
import entity.support.LocalNotificationIdentifier
import entity.support.ui.UIScheduledItem
import operation.notification.SaveAndScheduleLocalNotification
import operation.notification.prefetchLinkedSubtaskTitles
import operation.schedule.GetDayStructure
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import value.toRangeOrNull

class SaveOrUpdateLocalNotificationsForScheduledItem(
        val item: UIScheduledItem,
        val repositories: Repositories,
        val notifyScheduler: NotificationScheduler,
) : Operation {
    suspend fun run() {
        // Nothing to update when the item has no target tag
        val targetTag = LocalNotificationIdentifier.targetTagScheduledItem(item.entity.type, item.identifier)
                ?: return

        deleteExistingNotifications(targetTag)
        generateNewNotifications()
    }

    private suspend fun deleteExistingNotifications(targetTag: String) {
        DeleteAndCancelLocalNotificationsOfTarget(targetTag, repositories, notifyScheduler).run()
    }

    private suspend fun generateNewNotifications() {
        // Without a date the span has no anchor, so only the deletion takes effect.
        val referenceDate = item.date ?: return

        // Calculate the valid dates for which we may generate LocalNotifications
        // Restrict this based on the span, skipping dates, etc...
        val referenceDateRange = DateRange(DateTimeDate(), DateTimeDate().plusDays(4))
        // A null range is treated as open-ended and replaced by the window below.
        val dateRange = item.span.toRangeOrNull(referenceDate)
        // With today as day D and a reference date of D+2, an open-ended item starts at D+2 rather
        // than D. A reference date before D starts at D.
        val dates = if (dateRange == null) {
            // Restrict open-ended dates to within the reference date range
            DateRange(maxOf(referenceDate, referenceDateRange.from), referenceDateRange.to)
                    .schedulingSafeIterable
        } else {
            // Limit valid dates to within the reference date range
            dateRange.schedulingSafeIterable
                    .filter { referenceDateRange.from <= it && it <= referenceDateRange.to }
        }.filterNot { item.skippingDates.contains(it) }

        dates
                // Per valid date, create LocalNotifications, then save and schedule them
                .forEach { scheduleNotifications(createNotificationsForDate(it)) }
    }

    private suspend fun createNotificationsForDate(
            effectiveDate: DateTimeDate,
    ): List<LocalNotification> {
        // Get the right DayStructure for the date
        val dayStructure: DayStructure = GetDayStructure(repositories).runForDate(effectiveDate)

        // Create the LocalNotifications
        return when (val item = item) {
            is UIScheduledItem.Planner.CalendarSession -> {
                LocalNotificationFactory.forCalendarSession(item, dayStructure, effectiveDate)
            }
            is UIScheduledItem.Planner.Reminder.HabitRecord -> {
                val items = listOf(item)
                // Titles are prefetched for a one-item list because the habit-record factory takes
                // them as an argument.
                val linkedSubtaskTitles = prefetchLinkedSubtaskTitles(items, repositories)
                LocalNotificationFactory.habitRecord(item, dayStructure, effectiveDate, linkedSubtaskTitles)
            }
            is UIScheduledItem.Planner.Reminder.Regular -> {
                LocalNotificationFactory.regularReminder(item, dayStructure, effectiveDate)
            }
            else -> listOf()
        }
    }

    private suspend fun scheduleNotifications(notifications: List<LocalNotification>) {
        notifications.onEach {
            // Each run suspends, so notifications are saved and scheduled one at a time, in list
            // order.
            SaveAndScheduleLocalNotification(it, notifyScheduler, repositories).run()
        }
    }
}
