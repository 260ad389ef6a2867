/*
 * Implements AppleCalendarsAndReminders as a singleton that grants no access and supports almost
 * nothing. The three permission checks return false, getReminders returns an empty successful
 * result, and every other method throws UnsupportedOperationException rather than returning a
 * failed Result. Callers that only inspect Result.isFailure will therefore never see these errors;
 * they must catch the exception around each call.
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

object AppleCalendarsAndRemindersUnavailableImpl : AppleCalendarsAndReminders {
    override suspend fun hasAccessToEvents(): Boolean = false
    override suspend fun hasAccessToReminders(): Boolean = false
    /**
     * Returns false without doing anything, so a caller that asks for access and then checks again
     * still sees both hasAccess methods return false.
     */
    override suspend fun requestAccess(): Boolean = false
    /**
     * The throw runs before any Result exists, so the declared Result type is never actually
     * produced here.
     */
    override suspend fun getCalendars(): Result<List<ExternalCalendar.Apple>> = throw UnsupportedOperationException("Not supported")

    override suspend fun getEvents(calendarId: String, range: DateRange): Result<List<AppleCalendarItem.Event>> {
        throw UnsupportedOperationException("Not supported")
    }

    /**
     * The only data method that succeeds: it ignores calendarId, range and extraReminderIds, so
     * passing ids "a" and "b" still yields empty items and an empty foundExtraIds, and both ids
     * count as not found.
     */
    override suspend fun getReminders(calendarId: String, range: DateRange, extraReminderIds: Set<String>): Result<AppleRemindersFetchResult> {
        return Result.success(
            AppleRemindersFetchResult(
                items = emptyList(),
                foundExtraIds = emptySet()
            )
        )
    }

    override suspend fun getEvent(eventId: String): Result<AppleCalendarItem.Event?> {
        throw UnsupportedOperationException("Not supported")
    }

    override suspend fun getReminder(reminderId: String): Result<AppleCalendarItem.Reminder?> {
        throw UnsupportedOperationException("Not supported")
    }

    override suspend fun insertEvent(calendarId: String, event: AppleCalendarEventInsertModel): Result<AppleCalendarItem.Event> {
        throw UnsupportedOperationException("Not supported")
    }

    override suspend fun insertReminder(calendarId: String, reminder: AppleCalendarReminderInsertModel): Result<AppleCalendarItem.Reminder> {
        throw UnsupportedOperationException("Not supported")
    }

    override suspend fun editEvent(calendarId: String, eventId: String, updateModel: AppleCalendarEventUpdateModel): Result<AppleCalendarItem.Event> {
        throw UnsupportedOperationException("Not supported")
    }

    override suspend fun editReminder(calendarId: String, reminderId: String, updateModel: AppleCalendarReminderUpdateModel): Result<AppleCalendarItem.Reminder> {
        throw UnsupportedOperationException("Not supported")
    }

    /**
     * Throws whether originalStartDate is null or set; no argument changes the outcome.
     */
    override suspend fun deleteEvent(eventId: String, originalStartDate: DateTimeDate?): Result<Any> {
        throw UnsupportedOperationException("Not supported")
    }

    override suspend fun deleteReminder(reminderId: String): Result<Any> {
        throw UnsupportedOperationException("Not supported")
    }
}
