/*
 * Models an event read from Google Calendar as a sealed type with two variants: live events, which
 * carry an effective state, and deleted events, whose state is fixed. Both variants pass every
 * field up to the base class, which serves as an ExternalCalendarItem through id, title and time
 * and keeps the raw JSON next to the parsed fields. Top-level extensions classify an event by
 * eventType, recurrence and recurringEventId, and pack its identifying fields into
 * OnExternalCalendarData.Google.
 */
package component.externalCalendar

import com.soywiz.klock.DateTimeTz
import kotlinx.serialization.json.JsonObject
import entity.support.dateScheduler.OnExternalCalendarData

/**
 * The base constructor receives every field from the subclasses, so code holding a
 * GoogleCalendarEvent can read all of them without checking which variant it has.
 */
sealed class GoogleCalendarEvent(
    open val originalJson: JsonObject,
    override val id: String,
    override val title: String,
    open val state: GoogleCalendarEventState,
    open val organizer: GoogleCalendarIdentity?,
    open val creator: GoogleCalendarIdentity?,
    open val description: String?,
    open val htmlLink: String,
    open val attendees: List<GoogleCalendarAttendee>,
    open val created: DateTimeTz?,
    open val updated: DateTimeTz,
    override val time: ExternalCalendarEventTime,
    open val extendedProperties: GoogleCalendarEventExtendedPropertiesSerializable?,
    open val colorId: String?,
    open val eventType: String?,
    open val recurrence: List<String>?,
    open val recurringEventId: String?,
) : ExternalCalendarItem {
    companion object {
        public const val TITLE_UNTITLED = "Untitled"
    }

    /**
     * The state type is narrowed to GoogleCalendarEventState.Effective, so a live event cannot be
     * built with the deleted state.
     */
    data class Effective(
        override val originalJson: JsonObject,
        override val id: String,
        override val title: String,
        override val state: GoogleCalendarEventState.Effective,
        override val organizer: GoogleCalendarIdentity?,
        override val creator: GoogleCalendarIdentity?,
        override val description: String?,
        override val htmlLink: String,
        override val attendees: List<GoogleCalendarAttendee>,
        override val created: DateTimeTz?,
        override val updated: DateTimeTz,
        override val time: ExternalCalendarEventTime,
        override val extendedProperties: GoogleCalendarEventExtendedPropertiesSerializable?,
        override val colorId: String?,
        override val eventType: String?,
        override val recurrence: List<String>?,
        override val recurringEventId: String?,
    ) : GoogleCalendarEvent(
        originalJson,
        id,
        title,
        state,
        organizer,
        creator,
        description,
        htmlLink,
        attendees,
        created,
        updated,
        time,
        extendedProperties,
        colorId,
        eventType,
        recurrence,
        recurringEventId
    )

    /**
     * There is no state parameter here, because the constructor always passes
     * GoogleCalendarEventState.Deleted to the base class.
     */
    data class Deleted(
        override val originalJson: JsonObject,
        override val id: String,
        override val title: String,
        override val organizer: GoogleCalendarIdentity?,
        override val creator: GoogleCalendarIdentity?,
        override val description: String?,
        override val htmlLink: String,
        override val attendees: List<GoogleCalendarAttendee>,
        override val created: DateTimeTz?,
        override val updated: DateTimeTz,
        override val time: ExternalCalendarEventTime,
        override val extendedProperties: GoogleCalendarEventExtendedPropertiesSerializable?,
        override val colorId: String?,
        override val eventType: String?,
        override val recurrence: List<String>?,
        override val recurringEventId: String?,
    ) : GoogleCalendarEvent(
        originalJson,
        id,
        title,
        GoogleCalendarEventState.Deleted,
        organizer,
        creator,
        description,
        htmlLink,
        attendees,
        created,
        updated,
        time,
        extendedProperties,
        colorId,
        eventType,
        recurrence,
        recurringEventId
    )

}

/**
 * The match is exact and case-sensitive, and a null eventType gives false.
 */
fun GoogleCalendarEvent.isFromGMail(): Boolean =
    eventType == "fromGmail"

/**
 * Only recurringEventId is checked, so an event with a null recurrence still counts as an instance
 * when that id is set.
 */
fun GoogleCalendarEvent.isRecurringInstance(): Boolean =
    recurringEventId != null

/**
 * The event counts as a master only when the list has at least one rule: a null or an empty list
 * gives false.
 */
fun GoogleCalendarEvent.isRecurringMaster(): Boolean =
    recurrence.isNullOrEmpty().not()

/**
 * The calendar id comes from the caller, since the event holds no calendar id of its own.
 */
fun GoogleCalendarEvent.toOnExternalCalendarData(calendarId: String) =
    OnExternalCalendarData.Google(
        calendarId,
        id,
        htmlLink,
        originalJson
    )
