package component.googleCalendar

import app.ixbetro.ixbetro.extensionFunction.DateUtils

import com.soywiz.klock.DateTime

import component.factory.DateSchedulerFactory

import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.EventAttendeeResponseStatus
import entity.support.dateScheduler.OnGoogleCalendarData
import entity.support.ui.UIScheduledDateItem
import entity.ui.asPlainText

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toDateTime
import org.welvitra.diary.core.extensionFunction.toDateTimeDate

import serializable.DateTimeSerializable
import serializable.GoogleCalendarEventTimeSerializable

/**
 * NeedAction and UNKNOWN correspond one to one, so converting in both directions keeps all four
 * values.
 */
fun GoogleCalendarAttendeeResponseStatus.toEventAttendeeResponseStatus(): EventAttendeeResponseStatus {
    return when (this) {
        GoogleCalendarAttendeeResponseStatus.NeedAction -> EventAttendeeResponseStatus.UNKNOWN
        GoogleCalendarAttendeeResponseStatus.Declined -> EventAttendeeResponseStatus.DECLINED
        GoogleCalendarAttendeeResponseStatus.Tentative -> EventAttendeeResponseStatus.TENTATIVE
        GoogleCalendarAttendeeResponseStatus.Accepted -> EventAttendeeResponseStatus.ACCEPTED
    }
}

fun EventAttendeeResponseStatus.toGoogleCalendarAttendeeResponseStatus(): GoogleCalendarAttendeeResponseStatus {
    return when (this) {
        EventAttendeeResponseStatus.UNKNOWN -> GoogleCalendarAttendeeResponseStatus.NeedAction
        EventAttendeeResponseStatus.DECLINED -> GoogleCalendarAttendeeResponseStatus.Declined
        EventAttendeeResponseStatus.TENTATIVE -> GoogleCalendarAttendeeResponseStatus.Tentative
        EventAttendeeResponseStatus.ACCEPTED -> GoogleCalendarAttendeeResponseStatus.Accepted
    }
}

fun CalendarItemState.getAsGoogleCalendarEventState(): GoogleCalendarEventState {
    return when (this) {
        CalendarItemState.InEffect -> GoogleCalendarEventState.Effective.Confirmed
        CalendarItemState.Dismissed -> GoogleCalendarEventState.Deleted
    }
}

/**
 * Every Effective subtype maps to InEffect, while InEffect always maps back to Confirmed. Other
 * Effective subtypes therefore come back as Confirmed after a round trip.
 */
fun GoogleCalendarEventState.getAsCalendarItemState(): CalendarItemState {
    return when (this) {
        is GoogleCalendarEventState.Effective -> CalendarItemState.InEffect
        GoogleCalendarEventState.Deleted -> CalendarItemState.Dismissed
    }
}

fun GoogleCalendar.getDateSchedulerId(): String {
    return DateSchedulerFactory.idForGoogleCalendar(id)
}

fun UIScheduledDateItem.CalendarSession.toInsertGoogleCalendarEventModel(
    calendarId: String,
    time: GoogleCalendarEventTime
): GoogleCalendarEventInsertModel {
    // A blank note body is sent as a null description rather than as empty or whitespace text.
    val text = note.body.asPlainText().let { if (it.isBlank()) null else it }
    return GoogleCalendarEventInsertModel(calendarId, displayingTitle, text, time)
}

fun GoogleCalendarEvent.getDateLastChangedExtendedProperty(): DateTime? {
    // A missing extendedProperties, private map or "dateLastChanged" key gives null. A present
    // value is read as a serialized DateTimeSerializable.
    return this.extendedProperties?.private?.get("dateLastChanged")?.let {
        parse(DateTimeSerializable.serializer(), it).toDateTime()
    }
}

fun GoogleCalendarEvent.getGoogleCalendarData(calendarId: String): OnGoogleCalendarData {
    return OnGoogleCalendarData(calendarId, id, htmlLink, originalJson)
}

fun GoogleCalendarStartOrEndTimeSerializable.toGoogleCalendarStartOrEndTime(): GoogleCalendarStartOrEndTime {
    // A non-null date wins even when dateTime is also set, so such a value becomes all-day.
    return if (this.date != null) {
        GoogleCalendarStartOrEndTime.AllDay(DateUtils.parseDateTimeDate("yyyy-MM-dd", this.date))
    } else {
        // A null date means the event has a timed start or end, so dateTime must be present here;
        // if both are null this throws.
        val dateTimeString = dateTime!!
        // The time is parsed as RFC 3339 with its offset first. If that fails, it is logged and
        // parsed again as UTC. If the UTC parse also throws, the exception propagates to the
        // caller.
        val dateTimeTz = runCatching {
            GoogleCalendarStartOrEndTime.DateTime(DateUtils.parseRFC3339DateTimeTz(dateTimeString))
        }.getOrElse {
            loge { "GoogleCalendarStartOrEndTimeSerializable toGoogleCalendarStartOrEndTime: not a DateTimeTz: $this" }
            // fall back to parsing the value as a UTC date time
            GoogleCalendarStartOrEndTime.DateTime(DateUtils.parseRFC3339DateTimeUTC(dateTimeString))
        }
        dateTimeTz
    }
}

/**
 * Exactly one of date and dateTime is set, which mirrors how toGoogleCalendarStartOrEndTime tells
 * all-day values from timed ones.
 */
fun GoogleCalendarStartOrEndTime.toSerializable(): GoogleCalendarStartOrEndTimeSerializable {
    return GoogleCalendarStartOrEndTimeSerializable(
        date = when (this) {
            is GoogleCalendarStartOrEndTime.AllDay -> DateUtils.formatDate("yyyy-MM-dd", date)
            is GoogleCalendarStartOrEndTime.DateTime -> null
        },
        dateTime = when (this) {
            is GoogleCalendarStartOrEndTime.AllDay -> null
            is GoogleCalendarStartOrEndTime.DateTime -> DateUtils.formatRFC3339DateTimeTz(dateTime)
        }
    )
}

fun GoogleCalendarEventInsertModel.toSerializable(): GoogleCalendarEventInsertModelSerializable {
    return GoogleCalendarEventInsertModelSerializable(
        calendarId = calendarId,
        title = title,
        description = description,
        start = time.getStart().toSerializable(),
        end = time.getEnd().toSerializable()
    )
}

fun GoogleCalendarEventUpdateModel.toSerializable(): GoogleCalendarEventUpdateModelSerializable {
    return GoogleCalendarEventUpdateModelSerializable(
        title = title,
        description = description,
        status = state?.stringValue,
        start = time?.getStart()?.toSerializable(),
        end = time?.getEnd()?.toSerializable()
    )
}

fun GoogleCalendarStartOrEndTime.getDate(): DateTimeDate {
    return when (this) {
        is GoogleCalendarStartOrEndTime.AllDay -> date
        is GoogleCalendarStartOrEndTime.DateTime -> dateTime.toDateTimeDate()
    }
}

fun GoogleCalendarIdentitySerializable.toGoogleCalendarIdentity(): GoogleCalendarIdentity {
    // An absent self flag counts as false.
    return GoogleCalendarIdentity(displayName = displayName, email = email, self = self ?: false)
}

fun GoogleCalendarAttendeeSerializable.toGoogleCalendarAttendee(): GoogleCalendarAttendee {
    return GoogleCalendarAttendee(
        additionalGuests = additionalGuests,
        comment = comment,
        displayName = displayName,
        email = email,
        optional = optional,
        organizer = organizer,
        responseStatus = GoogleCalendarAttendeeResponseStatus.fromStringValue(responseStatus),
        self = self
    )
}

fun GoogleCalendarAttendee.toSerializable(): GoogleCalendarAttendeeSerializable {
    return GoogleCalendarAttendeeSerializable(0, null, null, null, false, false, "", false)
}

fun GoogleCalendarEventSerializable.toGoogleCalendarEvent(originalJson: JsonObject): GoogleCalendarEvent {
    // The status string alone decides whether an Effective or a Deleted event is built. Both
    // branches fill the same fields.
    val state = GoogleCalendarEventState.fromStringValue(status)
    return when (state) {
        is GoogleCalendarEventState.Effective -> {
            GoogleCalendarEvent.Effective(
                originalJson = originalJson,
                id = id,
                title = summary ?: "Untitled",
                state = state,
                organizer = organizer?.toGoogleCalendarIdentity(),
                creator = creator?.toGoogleCalendarIdentity(),
                description = description,
                htmlLink = htmlLink,
                attendees = attendees.map { it.toGoogleCalendarAttendee() },
                created = created?.let { DateUtils.parseRFC3339DateTimeUTC(it).toDateTime() },
                updated = DateUtils.parseRFC3339DateTimeUTC(updated).toDateTime(),
                time = GoogleCalendarEventTime.fromStartAndEnd(start.toGoogleCalendarStartOrEndTime(), end.toGoogleCalendarStartOrEndTime()),
                extendedProperties = extendedProperties,
                colorId = colorId
            )
        }
        GoogleCalendarEventState.Deleted -> GoogleCalendarEvent.Deleted(
            originalJson = originalJson,
            id = id,
            title = summary ?: "Untitled",
            organizer = organizer?.toGoogleCalendarIdentity(),
            creator = creator?.toGoogleCalendarIdentity(),
            description = description,
            htmlLink = htmlLink,
            attendees = attendees.map { it.toGoogleCalendarAttendee() },
            created = created?.let { DateUtils.parseRFC3339DateTimeUTC(it).toDateTime() },
            updated = DateUtils.parseRFC3339DateTimeUTC(updated).toDateTime(),
            time = GoogleCalendarEventTime.fromStartAndEnd(start.toGoogleCalendarStartOrEndTime(), end.toGoogleCalendarStartOrEndTime()),
            extendedProperties = extendedProperties,
            colorId = colorId
        )
    }
}

/**
 * A missing private map or key gives null. Otherwise the stored value is read as a serialized
 * GoogleCalendarEventTimeSerializable.
 */
fun GoogleCalendarEventExtendedPropertiesSerializable.getTimeOfDayOnGoogleCalendar(): GoogleCalendarEventTime? {
    return private
        ?.get("timeOfDayOnGoogleCalendar")
        ?.let {
            parse(GoogleCalendarEventTimeSerializable.serializer(), it)
        }
        ?.toGoogleCalendarEventTime()
}

fun EventsOfGoogleCalendarSerializable.toEventsOfGoogleCalendar(originalJson: JsonObject): EventsOfGoogleCalendar {
    return EventsOfGoogleCalendar(
        nextPageToken = nextPageToken,
        items = (originalJson["items"]?.jsonArray ?: emptyList())
            .map {
                parse(GoogleCalendarEventSerializable.serializer(), it.toString())
                    .toGoogleCalendarEvent(it.jsonObject)
            }
    )
}
