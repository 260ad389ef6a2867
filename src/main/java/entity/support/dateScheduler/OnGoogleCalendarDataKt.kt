/*
 * Derives a GoogleCalendarEvent from the stored JSON and exposes its description and time.
 */
package entity.support.dateScheduler

import component.googleCalendar.GoogleCalendarEvent
import component.googleCalendar.GoogleCalendarEventSerializable
import component.googleCalendar.toGoogleCalendarEvent

import kotlinx.serialization.json.JsonObject

import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify

/**
 * With no backing field, each access runs jsonData through stringify and parse again, then passes
 * the raw JSON to toGoogleCalendarEvent.
 */
val OnGoogleCalendarData.googleEvent: GoogleCalendarEvent
    get() = parse(GoogleCalendarEventSerializable.serializer(), stringify(JsonObject.serializer(), jsonData))
            .toGoogleCalendarEvent(jsonData)

val OnGoogleCalendarData.description
    get() = googleEvent.description

val OnGoogleCalendarData.time
    get() = googleEvent.time
