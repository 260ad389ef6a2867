package data.storingProperty

import entity.support.dateScheduler.OnExternalCalendarData
import serializable.getIntValue
import serializable.toSerializable

fun OnExternalCalendarData.toStoringDataSerializable(): OnExternalCalendarDataStoringDataSerializable {
    val serializable = this.toSerializable()

    // The type tag comes from getIntValue() on the entity itself, not from the serializable copy.
    return OnExternalCalendarDataStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        type = this.getIntValue(),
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
 * This 2 is private to this file and separate from the schema 1 used by property value records.
 */
private const val CURRENT_SCHEMA = 2
