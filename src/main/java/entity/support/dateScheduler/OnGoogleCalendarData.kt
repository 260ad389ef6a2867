/*
 * Holds a Google Calendar event's calendar id, event id, URL and raw JSON.
 */
package entity.support.dateScheduler

import kotlinx.serialization.json.JsonObject

data class OnGoogleCalendarData(
        val calendarId: String,
        val eventId: String,
        val url: String,
        val jsonData: JsonObject
)
