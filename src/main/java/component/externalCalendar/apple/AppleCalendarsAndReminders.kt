/*
 * Declares suspending operations on Apple calendars and reminders: access checks, listing
 * calendars, fetching items by calendar and date range or by id, and inserting, editing and
 * deleting events and reminders. Data operations wrap their outcome in a Kotlin Result, while the
 * three permission methods return plain Booleans. Reminder fetching alone carries extra ids
 * alongside the date range, and deleting an event alone takes an optional original start date.
 */
package component.externalCalendar.apple

import component.externalCalendar.AppleCalendarEventInsertModel
import component.externalCalendar.AppleCalendarEventUpdateModel
import component.externalCalendar.AppleCalendarItem
import component.externalCalendar.AppleCalendarReminderInsertModel
import component.externalCalendar.AppleCalendarReminderUpdateModel
import component.externalCalendar.ExternalCalendar
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate

interface AppleCalendarsAndReminders {
    // Permissions
    suspend fun hasAccessToEvents(): Boolean
    suspend fun hasAccessToReminders(): Boolean
    suspend fun requestAccess(): Boolean

    // Calendars
    suspend fun getCalendars(): Result<List<ExternalCalendar.Apple>>

    // Getting items
    suspend fun getEvents(calendarId: String, range: DateRange): Result<List<AppleCalendarItem.Event>>
    /**
     * extraReminderIds defaults to an empty set, so callers that pass nothing get a result whose
     * foundExtraIds is filled only from the items the implementation chooses to report.
     */
    suspend fun getReminders(calendarId: String, range: DateRange, extraReminderIds: Set<String> = emptySet()): Result<AppleRemindersFetchResult>

    // Single item getters
    suspend fun getEvent(eventId: String): Result<AppleCalendarItem.Event?>
    suspend fun getReminder(reminderId: String): Result<AppleCalendarItem.Reminder?>

    // Insert
    suspend fun insertEvent(calendarId: String, event: AppleCalendarEventInsertModel): Result<AppleCalendarItem.Event>
    suspend fun insertReminder(calendarId: String, reminder: AppleCalendarReminderInsertModel): Result<AppleCalendarItem.Reminder>

    // Update
    suspend fun editEvent(calendarId: String, eventId: String, updateModel: AppleCalendarEventUpdateModel): Result<AppleCalendarItem.Event>
    suspend fun editReminder(calendarId: String, reminderId: String, updateModel: AppleCalendarReminderUpdateModel): Result<AppleCalendarItem.Reminder>

    // Delete
    suspend fun deleteEvent(eventId: String, originalStartDate: DateTimeDate?): Result<Any>
    suspend fun deleteReminder(reminderId: String): Result<Any>
}
