/*
 * Pairs fetched reminders with the set of extra ids reported as found.
 */
package component.externalCalendar.apple

import component.externalCalendar.AppleCalendarItem

data class AppleRemindersFetchResult(
    val items: List<AppleCalendarItem.Reminder>,
    val foundExtraIds: Set<String>
)
