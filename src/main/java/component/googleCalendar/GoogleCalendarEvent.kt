/*
 * Models a calendar event as one of two closed variants, live or deleted, sharing one set of
 * fields. The base class only declares the fields as open properties, and each data class
 * overrides them all in its own constructor, so equality, hashing and copy cover every field.
 * Because the hierarchy is sealed, a `when` over an event can handle both variants with no else
 * branch.
 */
package component.googleCalendar

import com.soywiz.klock.DateTime
import component.externalCalendar.GoogleCalendarAttendee
import kotlinx.serialization.json.JsonObject

/**
 * Holds the raw JSON beside the parsed fields, so code working from this model can still read
 * values that have no typed property here.
 */
sealed class GoogleCalendarEvent(
    open val originalJson: JsonObject,
    open val id: String,
    open val title: String,
    open val state: GoogleCalendarEventState,
    open val organizer: GoogleCalendarIdentity?,
    open val creator: GoogleCalendarIdentity?,
    open val description: String?,
    open val htmlLink: String,
    open val attendees: List<GoogleCalendarAttendee>,
    open val created: DateTime?,
    open val updated: DateTime,
    open val time: GoogleCalendarEventTime,
    open val extendedProperties: GoogleCalendarEventExtendedPropertiesSerializable?,
    open val colorId: String?
) {
    companion object {
        const val TITLE_UNTITLED = "Untitled"
    }

    /**
     * The state parameter is narrowed to the Effective state type, so a live event cannot be built
     * with a deleted state.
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
        override val created: DateTime?,
        override val updated: DateTime,
        override val time: GoogleCalendarEventTime,
        override val extendedProperties: GoogleCalendarEventExtendedPropertiesSerializable?,
        override val colorId: String?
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
        colorId
    )

    /**
     * Takes no state parameter and always passes GoogleCalendarEventState.Deleted up to the base
     * class. Since state is not in this constructor, it plays no part in this variant's equality
     * or copy.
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
        override val created: DateTime?,
        override val updated: DateTime,
        override val time: GoogleCalendarEventTime,
        override val extendedProperties: GoogleCalendarEventExtendedPropertiesSerializable?,
        override val colorId: String?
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
        colorId
    )
}
