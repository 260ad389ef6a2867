/*
 * Models one external calendar event for kotlinx.serialization; only id is required, and every
 * other property has a default, so decoding input that omits them still succeeds.
 */
package component.externalCalendar

import kotlinx.serialization.Serializable

/**
 * When the input lacks a key, the default applies: showAs becomes busy, importance normal, and
 * attendees an empty list.
 */
@Serializable
data class OutlookEventSerializable(
    val id: String,
    val subject: String? = null,
    val body: OutlookBodySerializable? = null,
    val start: OutlookDateTimeSerializable? = null,
    val end: OutlookDateTimeSerializable? = null,
    val isAllDay: Boolean = false,
    val isCancelled: Boolean = false,
    val showAs: String = "busy",
    val importance: String = "normal",
    val createdDateTime: String? = null,
    val lastModifiedDateTime: String? = null,
    val webLink: String? = null,
    val organizer: OutlookOrganizerSerializable? = null,
    val attendees: List<OutlookAttendeeSerializable> = emptyList(),
    val recurrence: OutlookRecurrenceSerializable? = null,
    val seriesMasterId: String? = null
)
