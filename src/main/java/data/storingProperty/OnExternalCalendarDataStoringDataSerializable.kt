/*
 * Converts OnExternalCalendarData to and from a versioned storage record that is turned into a
 * JSON string. Writing stamps the record with the current schema, which is 2. It copies the fields
 * of the object's serializable form and adds its type int. Reading dispatches on the schema:
 * schema 1 builds a Google entry directly, and schema 2 goes through
 * OnExternalCalendarDataSerializable.
 */
package data.storingProperty

import serializable.intValue
import entity.support.dateScheduler.OnExternalCalendarData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.toJsonObject
import serializable.AppleCalendarItemSerializable
import serializable.DateTimeTzSerializable
import serializable.ExternalCalendarEventTimeSerializable
import serializable.OnExternalCalendarDataSerializable
import serializable.getIntValue
import serializable.toSerializable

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
     * Schema 1 needs eventId, url and jsonData to be non-null, and schema 2 needs type. A null in
     * any of these throws through !!, and an unknown schema throws IllegalArgumentException.
     */
    fun toOnExternalCalendarData(): OnExternalCalendarData = when (schema) {
        // The stored jsonData string is parsed back into a JSON object here.
        1 -> OnExternalCalendarData.Google(calendarId, eventId!!, url!!, jsonData!!.toJsonObject())
        2 -> OnExternalCalendarDataSerializable(
                type!!, calendarId, eventId, url, jsonData, item, webLink, eventTime, eventLastModified).toOnExternalCalendarData()
        else -> throw IllegalArgumentException()
    }
}

fun OnExternalCalendarData.toStoringDataSerializable(): OnExternalCalendarDataStoringDataSerializable {
    val serializable = this.toSerializable()

    return OnExternalCalendarDataStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        type = this.intValue,
        calendarId = serializable.calendarId,
        eventId = serializable.eventId,
        url = serializable.url,
        jsonData = serializable.jsonData,
        item = serializable.item,
        webLink = serializable.webLink,
        eventTime = serializable.eventTime,
        eventLastModified = serializable.eventLastModified
    )
}

/**
 * Every record written by toStoringDataSerializable carries this value, so it is read back through
 * the schema 2 branch.
 */
private const val CURRENT_SCHEMA = 2
