package data.storingProperty

import entity.support.dateScheduler.OnExternalCalendarData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.toJsonObject
import serializable.AppleCalendarItemSerializable
import serializable.DateTimeTzSerializable
import serializable.ExternalCalendarEventTimeSerializable
import serializable.OnExternalCalendarDataSerializable

@Serializable
data class OnExternalCalendarDataStoringDataSerializable(
        val schema: Int = 1,
        val type: Int? = null, // for schema 2
        val calendarId: String,
        val eventId: String? = null,
        val url: String? = null,
        val jsonData: String? = null,
        val item: AppleCalendarItemSerializable? = null, // for schema 2
        val webLink: String? = null, // for schema 2
        val eventTime: ExternalCalendarEventTimeSerializable? = null, // for schema 2
        val eventLastModified: DateTimeTzSerializable? = null // for schema 2
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Stored data without a schema field decodes as schema 1 through the default; any schema other
     * than 1 or 2 throws IllegalArgumentException.
     */
    fun toOnExternalCalendarData(): OnExternalCalendarData = when (schema) {
        // Schema 1 always maps to Google data; eventId, url and jsonData must all be present, or
        // the !! throws NullPointerException.
        1 -> OnExternalCalendarData.Google(calendarId, eventId!!, url!!, jsonData!!.toJsonObject())
        // Schema 2 requires type; the other fields pass through as they are.
        2 -> OnExternalCalendarDataSerializable(
                type!!, calendarId, eventId, url, jsonData, item, webLink, eventTime, eventLastModified).toOnExternalCalendarData()
        else -> throw IllegalArgumentException()
    }
}
