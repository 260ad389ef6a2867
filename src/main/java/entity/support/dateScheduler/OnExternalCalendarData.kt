/*
 * Wraps an item linked from a Google, Apple or Outlook calendar and derives shared values from it
 * by matching on the subtype. Google data is kept as raw JSON and parsed again on each read of
 * googleEvent, which feeds its time, last-modified, note and color values. timeOfDayFrom and
 * viewableUrl build on each subtype's start time.
 */
package entity.support.dateScheduler

import com.soywiz.klock.DateTimeTz
import component.externalCalendar.AppleCalendarItem
import component.externalCalendar.ExternalCalendarEventTime
import component.externalCalendar.getAppleIdentifier
import kotlinx.serialization.json.JsonObject
import component.externalCalendar.ExternalCalendarItemType
import component.externalCalendar.ExternalCalendarStartOrEndTime
import component.externalCalendar.GoogleCalendarEvent
import component.externalCalendar.GoogleCalendarEventSerializable
import component.externalCalendar.date
import component.externalCalendar.lastChanged
import component.externalCalendar.start
import component.externalCalendar.toUpdateOrInsertModelTimeOfDay
import component.externalCalendar.isReminder
import component.externalCalendar.toGoogleCalendarEvent
import entity.support.dateScheduler.OnExternalCalendarData.Apple
import entity.support.dateScheduler.OnExternalCalendarData.Google
import entity.support.dateScheduler.OnExternalCalendarData.Outlook
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.timeOfDay
import org.welvitra.diary.core.extensionFunction.toDateTime
import support.LocalTime

/**
 * Subtypes override calendarId and also pass it up, together with their own item identifier as
 * calendarItemId.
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

/**
 * Equals calendarItemId for Google and Outlook; only the Apple case differs, reading item.id
 * instead of getAppleIdentifier().
 */
val OnExternalCalendarData.calendarItemIdDedup: String
    get() = when(this) {
        is Google -> eventId
        is Apple -> item.id
        is Outlook -> eventId
    }

/**
 * Apple items split into event and reminder types by the wrapped item's subtype; Google and
 * Outlook each map to a single event type.
 */
val OnExternalCalendarData.itemType: ExternalCalendarItemType
    get() {
        return when(this) {
            is Google -> ExternalCalendarItemType.GoogleEvent
            is Apple -> item.run {
                when(this) {
                    is AppleCalendarItem.Event -> ExternalCalendarItemType.Apple.Event
                    is AppleCalendarItem.Reminder -> ExternalCalendarItemType.Apple.Reminder
                }
            }
            is Outlook -> ExternalCalendarItemType.OutlookEvent
        }
    }

val OnExternalCalendarData.isReminder: Boolean
    get() = itemType.isReminder

/**
 * Builds a link that opens the item: Google's stored url, an Apple calshow link, or Outlook's
 * webLink with a fixed Outlook calendar page as fallback.
 */
val OnExternalCalendarData.viewableUrl: String
    get() = when(this) {
        is Google -> url
        is Apple -> {
            // calshow: takes seconds counted from 2001-01-01 UTC
            val result = time.start.date.withTzMillis / 1000 - 978307200
            // A start with a time of day adds its seconds since day start, so 09:30 gives 86400 +
            // 34200 = 120600; otherwise the link targets the date alone.
            val timeOfDay = time.start.toUpdateOrInsertModelTimeOfDay
            "calshow:" + if (timeOfDay != null) result + timeOfDay.getTimeSpanFromDayStart().seconds.toLong() else result
        }
        is Outlook -> webLink ?: "https://outlook.office.com/calendar"
    }

val OnExternalCalendarData.Google.googleEvent: GoogleCalendarEvent
    get() {
        // Stringifies the stored JSON, decodes it into the serializable form and converts it along
        // with the original JSON, so every access repeats the full parse.
        return parse(GoogleCalendarEventSerializable.serializer(), stringify(JsonObject.serializer(), jsonData)).toGoogleCalendarEvent(jsonData)
    }

val OnExternalCalendarData.lastModified: DateTimeTz
    get() = when(this) {
        is Google -> googleEvent.updated
        is Apple -> item.lastChanged
        is Outlook -> eventLastModified
    }

val OnExternalCalendarData.note: String?
    get() = when(this) {
        is Google -> googleEvent.description
        is Apple -> item.note
        is Outlook -> null
    }

val OnExternalCalendarData.Google.time: ExternalCalendarEventTime
    get() = googleEvent.time

/**
 * In the Google branch the smart cast selects the more specific Google.time extension, so this
 * reads googleEvent.time rather than recursing.
 */
val OnExternalCalendarData.time: ExternalCalendarEventTime
    get() = when(this) {
        is Google -> time
        is Apple -> item.time
        is Outlook -> eventTime
    }

/**
 * Only Google events carry a color id; Apple and Outlook yield null.
 */
val OnExternalCalendarData.googleColorId: String?
    get() = when(this) {
        is Google -> googleEvent.colorId
        is Apple -> null
        is Outlook -> null
    }

/**
 * Null when the start is all-day or an Apple reminder has no due time; otherwise the time of day
 * of the start or due moment.
 */
val OnExternalCalendarData.timeOfDayFrom: LocalTime?
    get() = when(this) {
        is Google -> time.start.run {
            when(this) {
                is ExternalCalendarStartOrEndTime.AllDay -> null
                is ExternalCalendarStartOrEndTime.DateTime -> dateTime.toDateTime().timeOfDay()
            }
        }
        is Apple -> item.run {
            when(this) {
                is AppleCalendarItem.Event -> time.start.run {
                    when(this) {
                        is ExternalCalendarStartOrEndTime.AllDay -> null
                        is ExternalCalendarStartOrEndTime.DateTime ->dateTime.toDateTime().timeOfDay()
                    }
                }
                is AppleCalendarItem.Reminder -> due?.timeOfDay()
            }
        }
        is Outlook -> eventTime.start.run {
            when(this) {
                is ExternalCalendarStartOrEndTime.AllDay -> null
                is ExternalCalendarStartOrEndTime.DateTime -> dateTime.toDateTime().timeOfDay()
            }
        }
    }
