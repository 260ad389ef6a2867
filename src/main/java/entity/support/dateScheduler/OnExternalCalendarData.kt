package entity.support.dateScheduler

import com.soywiz.klock.DateTimeTz
import component.externalCalendar.AppleCalendarItem
import component.externalCalendar.ExternalCalendarEventTime
import component.externalCalendar.getAppleIdentifier
import kotlinx.serialization.json.JsonObject

/**
 * calendarItemId comes from each subtype: the event id for Google and Outlook, the item's Apple
 * identifier for Apple.
 */
sealed class OnExternalCalendarData(
    open val calendarId: String,
    val calendarItemId: String
) {
    data class Google(
        override val calendarId: String,
        val eventId: String,
        val url: String,
        val jsonData: JsonObject
    ): OnExternalCalendarData(calendarId, eventId)
    /**
     * getAppleIdentifier runs on every construction, including each copy().
     */
    data class Apple(
        override val calendarId: String,
        val item: AppleCalendarItem
    ): OnExternalCalendarData(calendarId, item.getAppleIdentifier())

    data class Outlook(
        override val calendarId: String,
        val eventId: String,
        val webLink: String?,
        val eventTime: ExternalCalendarEventTime,
        val eventLastModified: DateTimeTz
    ): OnExternalCalendarData(calendarId, eventId)
}
