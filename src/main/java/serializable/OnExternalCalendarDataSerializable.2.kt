package serializable

import entity.support.dateScheduler.OnExternalCalendarData
import org.welvitra.diary.core.component.stringify
import kotlin.reflect.KClass

/**
 * Each branch sets only the fields of its own subclass and tags the result with that subclass's
 * intValue code.
 */
fun OnExternalCalendarData.toSerializable(): OnExternalCalendarDataSerializable {
    return when (val data = this) {
        is OnExternalCalendarData.Google -> {
            OnExternalCalendarDataSerializable(OnExternalCalendarData.Google::class.intValue, calendarId = data.calendarId, eventId = data.eventId, url = data.url, jsonData = data.jsonData.stringify())
        }
        is OnExternalCalendarData.Apple -> {
            OnExternalCalendarDataSerializable(OnExternalCalendarData.Apple::class.intValue, calendarId = data.calendarId, ical = data.item.toSerializable())
        }
        is OnExternalCalendarData.Outlook -> {
            OnExternalCalendarDataSerializable(OnExternalCalendarData.Outlook::class.intValue, calendarId = data.calendarId, eventId = data.eventId, webLink = data.webLink, eventStartTime = data.eventTime.toSerializable(), eventLastModified = data.eventLastModified.toSerializable())
        }
    }
}

/**
 * Uses the runtime class, so any instance maps to the code of its concrete subclass.
 */
val OnExternalCalendarData.intValue: Int
    get() = this::class.intValue

val <T : OnExternalCalendarData> KClass<T>.intValue: Int
    get() {
        // These codes are written into serialized data, so existing numbers must stay fixed. A
        // subclass with no code here throws IllegalArgumentException.
        val value = when (this) {
            OnExternalCalendarData.Google::class -> 0
            OnExternalCalendarData.Apple::class -> 1
            OnExternalCalendarData.Outlook::class -> 2
            else -> throw IllegalArgumentException()
        }
        return value
    }
