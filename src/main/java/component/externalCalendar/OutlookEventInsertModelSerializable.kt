/*
 * Holds a serializable event with subject, optional body, start and end times, and an all-day
 * flag.
 */
package component.externalCalendar

import kotlinx.serialization.Serializable

@Serializable
data class OutlookEventInsertModelSerializable (
    val subject: String,
    val body: OutlookBodySerializable?,
    val start: OutlookDateTimeSerializable,
    val end: OutlookDateTimeSerializable,
    val isAllDay: Boolean
)
