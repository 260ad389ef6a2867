package serializable

import entity.support.dateScheduler.OnGoogleCalendarData

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.toJsonObject

/**
 * Stored form of OnGoogleCalendarData (rows of the scheduled-date-item generation): the event's
 * raw JSON is kept as a string, as OnExternalCalendarDataSerializable keeps Google's.
 */
@Serializable
data class OnGoogleCalendarDataSerializable(
        val calendarId: String,
        val eventId: String,
        val url: String,
        val jsonData: String
) {
    fun stringify(): String = stringify(JSON, serializer(), this)

    fun toOnGoogleCalendarData(): OnGoogleCalendarData = OnGoogleCalendarData(calendarId, eventId, url, jsonData.toJsonObject())
}

fun OnGoogleCalendarData.toSerializable(): OnGoogleCalendarDataSerializable =
        OnGoogleCalendarDataSerializable(calendarId, eventId, url, stringify(JsonObject.serializer(), jsonData))
