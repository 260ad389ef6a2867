package component.externalCalendar

import app.ixbetro.ixbetro.extensionFunction.DateUtils

import com.soywiz.klock.DateTime

import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.EventAttendeeResponseStatus
import entity.support.dateScheduler.OnExternalCalendarData

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.timeOfDay
import org.welvitra.diary.core.extensionFunction.toDateTimeDate

import serializable.DateTimeSerializable

import support.LocalTime

/**
 * Items are taken from the raw JSON rather than the decoded model, so each event keeps its own
 * JSON object as originalJson. A missing "items" key gives an empty list.
 */
fun EventsOfGoogleCalendarSerializable.toEventsOfGoogleCalendar(originalJson: JsonObject): EventsOfGoogleCalendar {
    return EventsOfGoogleCalendar(
            nextPageToken,
            originalJson["items"]?.jsonArray?.map { jsonItem ->
                parse(GoogleCalendarEventSerializable.serializer(),
                        jsonItem.toString()
                ).toGoogleCalendarEvent(jsonItem.jsonObject)
            } ?: emptyList()
    )
}

fun GoogleCalendarEventUpdateModel.toSerializable(): GoogleCalendarEventUpdateModelSerializable {
    // Null fields stay null, so only the parts of the update model that are set are filled in.
    return GoogleCalendarEventUpdateModelSerializable(
            title,
            description,
            state?.stringValue,
            time?.start?.toGoogleCalendarStartOrEndTimeSerializable(false),
            time?.end?.toGoogleCalendarStartOrEndTimeSerializable(true)
    )
}

fun GoogleCalendarEventSerializable.toGoogleCalendarEvent(originalJson: JsonObject): GoogleCalendarEvent {
    // The status string alone picks the variant. Both variants copy the same fields, but Deleted
    // carries no state.
    return when(val state = GoogleCalendarEventState.fromStringValue(status)){
        is GoogleCalendarEventState.Effective -> GoogleCalendarEvent.Effective(
                originalJson,
                id,
                this.summary ?: "Untitled",
                state = state,
                organizer = this.organizer?.toGoogleCalendarIdentity(),
                creator =  this.creator?.toGoogleCalendarIdentity(),
                description = description,
                htmlLink = htmlLink,
                attendees = attendees.map { it.toGoogleCalendarAttendee() },
                created = this.created?.let { DateUtils.parseRFC3339DateTimeUTC(it) },
                updated = DateUtils.parseRFC3339DateTimeUTC(this.updated),
                time = ExternalCalendarEventTime.fromStartAndEnd(
                        this.start.toExternalCalendarStartOrEndTime(),
                        this.end.toExternalCalendarStartOrEndTime()
                ),
                extendedProperties = extendedProperties,
                colorId = colorId,
                eventType = eventType,
                recurrence = recurrence,
                recurringEventId = recurringEventId
        )
        GoogleCalendarEventState.Deleted -> GoogleCalendarEvent.Deleted(
                originalJson,
                id,
                this.summary ?: "Untitled",
                organizer = this.organizer?.toGoogleCalendarIdentity(),
                creator =  this.creator?.toGoogleCalendarIdentity(),
                description = description,
                htmlLink = htmlLink,
                attendees = attendees.map { it.toGoogleCalendarAttendee() },
                created = this.created?.let { DateUtils.parseRFC3339DateTimeUTC(it) },
                updated = DateUtils.parseRFC3339DateTimeUTC(this.updated),
                time = ExternalCalendarEventTime.fromStartAndEnd(
                        this.start.toExternalCalendarStartOrEndTime(),
                        this.end.toExternalCalendarStartOrEndTime()
                ),
                extendedProperties = extendedProperties,
                colorId = colorId,
                eventType = eventType,
                recurrence = recurrence,
                recurringEventId = recurringEventId
        )
    }

}

fun GoogleCalendarEventInsertModel.toSerializable(): GoogleCalendarEventInsertModelSerializable {
    return GoogleCalendarEventInsertModelSerializable(
            calendarId = calendarId,
            title = title,
            description = description,
            start = time.start.toGoogleCalendarStartOrEndTimeSerializable(false),
            end = time.end.toGoogleCalendarStartOrEndTimeSerializable(true)

    )
}

val GoogleCalendarEvent.dateLastChangedExtendedProperty: DateTime? get() {
    // The value is a serialized DateTimeSerializable stored under the private key
    // "dateLastChanged". The result is null when there are no extended properties or no such key,
    // and parsing throws on malformed content.
    return extendedProperties?.`private`?.get("dateLastChanged")?.let {
        val dateTimeModel: DateTimeSerializable = parse(DateTimeSerializable.serializer(), it)
        dateTimeModel.toDateTime()
    }
}

/**
 * Every Effective subtype maps to InEffect, and InEffect always maps back to Confirmed, so the
 * original subtype does not survive a round trip.
 */
val GoogleCalendarEventState.asCalendarItemState: CalendarItemState get() = when(this){
    is GoogleCalendarEventState.Effective -> {
        CalendarItemState.InEffect
    }
    GoogleCalendarEventState.Deleted -> {
        CalendarItemState.Dismissed
    }
}

/**
 * The second and third cases both build Apple data and cast this to AppleCalendarItem, which
 * throws if the item is another type.
 */
fun ExternalCalendarItem.getOnExternalCalendarData(persistedCalendarId: String): OnExternalCalendarData = runCases(
        { OnExternalCalendarData.Google(persistedCalendarId,
                externalId = id,
                htmlLink = htmlLink,
                originalJson = originalJson
        ) },
        { OnExternalCalendarData.Apple(
                persistedCalendarId = persistedCalendarId,
                originalEvent = this as AppleCalendarItem
        ) },
        { OnExternalCalendarData.Apple(
                persistedCalendarId = persistedCalendarId,
                originalEvent = this as AppleCalendarItem
        ) },
        { OnExternalCalendarData.Outlook(
                persistedCalendarId = persistedCalendarId,
                externalId = id,
                webLink = webLink,
                time = time,
                updated =  updated
        ) }
)

fun GoogleCalendarIdentitySerializable.toGoogleCalendarIdentity(): GoogleCalendarIdentity {
    // A missing self flag is read as false.
    return GoogleCalendarIdentity(displayName, email, self ?: false)
}
fun GoogleCalendarAttendeeSerializable.toGoogleCalendarAttendee(): GoogleCalendarAttendee {
    return GoogleCalendarAttendee(
            additionalGuests = additionalGuests,
            comment = comment,
            displayName = displayName,
            email = email,
            organizer = organizer,
            optional = optional,
            responseStatus = GoogleCalendarAttendeeResponseStatus.fromStringValue(responseStatus),
            self = self
    )
}

fun GoogleCalendarAttendee.toSerializable(): GoogleCalendarAttendeeSerializable {
    return GoogleCalendarAttendeeSerializable(
            0,
            null,
            null,
            null,
            false,
            false,
            "",
            false
    )
}

fun GoogleCalendarStartOrEndTimeSerializable.toExternalCalendarStartOrEndTime(): ExternalCalendarStartOrEndTime {
    return if (date != null) ExternalCalendarStartOrEndTime.AllDay(DateUtils.parseDateTimeDate("yyyy-MM-dd", date))
    else {
        // Exactly one of date and dateTime is expected. If date is null, dateTime must be set, or
        // this throws a NullPointerException.
        dateTime!!.let { input ->
            try {
                // The value is read with its offset first. If parsing fails, it is read again as a
                // UTC time, and a failure there propagates.
                val dateTimeTz = DateUtils.parseRFC3339DateTimeTz(input)
                ExternalCalendarStartOrEndTime.DateTime(dateTimeTz)
            }catch (e: Throwable) {
                // no offset given, read it as UTC
                loge { "GoogleCalendarStartOrEndTimeSerializable toGoogleCalendarStartOrEndTime: not a DateTimeTz: $this" }
                val dateTime = DateUtils.parseRFC3339DateTimeUTC(input)
                ExternalCalendarStartOrEndTime.DateTime(dateTime)
            }
        }
    }
}

fun ExternalCalendarStartOrEndTime.toGoogleCalendarStartOrEndTimeSerializable(isEnd: Boolean): GoogleCalendarStartOrEndTimeSerializable {
    return when(this){
        is ExternalCalendarStartOrEndTime.AllDay -> GoogleCalendarStartOrEndTimeSerializable(
                date = DateUtils.formatDate("yyyy-MM-dd", if (isEnd) date.plusDays(1) else date),
                dateTime = null
        )
        is ExternalCalendarStartOrEndTime.DateTime -> GoogleCalendarStartOrEndTimeSerializable(
                date = null,
                dateTime = DateUtils.formatRFC3339DateTimeTz(this.dateTime)
        )
    }
}

val ExternalCalendarStartOrEndTime.date: DateTimeDate get() = when(this){
    is ExternalCalendarStartOrEndTime.AllDay -> date
    is ExternalCalendarStartOrEndTime.DateTime -> this.dateTime.toDateTimeDate()
}
val ExternalCalendarStartOrEndTime.toUpdateOrInsertModelTimeOfDay: LocalTime? get() = when(this){
    is ExternalCalendarStartOrEndTime.AllDay -> null
    is ExternalCalendarStartOrEndTime.DateTime -> dateTime.timeOfDay()
}

fun GoogleCalendarAttendeeResponseStatus.toEventAttendeeResponseStatus(): EventAttendeeResponseStatus = when(this){
    // NeedAction and UNKNOWN map to each other, so a response status survives a round trip in both
    // directions.
    GoogleCalendarAttendeeResponseStatus.NeedAction -> EventAttendeeResponseStatus.UNKNOWN
    GoogleCalendarAttendeeResponseStatus.Declined -> EventAttendeeResponseStatus.DECLINED
    GoogleCalendarAttendeeResponseStatus.Tentative -> EventAttendeeResponseStatus.TENTATIVE
    GoogleCalendarAttendeeResponseStatus.Accepted -> EventAttendeeResponseStatus.ACCEPTED
}

fun EventAttendeeResponseStatus.toGoogleCalendarAttendeeResponseStatus(): GoogleCalendarAttendeeResponseStatus = when(this){
    EventAttendeeResponseStatus.UNKNOWN -> GoogleCalendarAttendeeResponseStatus.NeedAction
    EventAttendeeResponseStatus.DECLINED -> GoogleCalendarAttendeeResponseStatus.Declined
    EventAttendeeResponseStatus.TENTATIVE -> GoogleCalendarAttendeeResponseStatus.Tentative
    EventAttendeeResponseStatus.ACCEPTED -> GoogleCalendarAttendeeResponseStatus.Accepted
}

val CalendarItemState.asGoogleCalendarEventState: GoogleCalendarEventState get() = when(this){
    CalendarItemState.InEffect -> GoogleCalendarEventState.Effective.Confirmed
    CalendarItemState.Dismissed -> GoogleCalendarEventState.Deleted
}
