/*
 * Data holder for an event update, serializable with kotlinx; every field is optional and defaults
 * to null, so callers set only what changes.
 */
package component.externalCalendar

import kotlinx.serialization.Serializable

@Serializable
data class OutlookEventUpdateModelSerializable (
	val subject: String? = null,
	val body: OutlookBodySerializable? = null,
	val start: OutlookDateTimeSerializable? = null,
	val end: OutlookDateTimeSerializable? = null,
	val isAllDay: Boolean? = null
	)
