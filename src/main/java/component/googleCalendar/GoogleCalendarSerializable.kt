/*
 * Holds one decoded Google Calendar list entry and turns it into a GoogleCalendar, keeping the raw
 * JSON alongside the parsed fields.
 */
package component.googleCalendar

import entity.support.dateScheduler.GoogleCalendarAccessRole
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class GoogleCalendarSerializable(
	val kind: String,
	val etag: String,
	/**
	 * Identifier of the calendar.
	 */

	val id: String,
	val summary: String,
	val summaryOverride: String? = null,
	val description: String? = null,
	val location: String? = null,
	/**
	 * The time zone of the calendar. Optional.
	 */
	val timeZone: String? = null,
	val colorId: String? = null,
	val backgroundColor: String? = null,
	val foregroundColor: String? = null,
	val hidden: Boolean = false,
	val selected: Boolean = false,
	val accessRole: String,
	val primary: Boolean = false,
	val deleted: Boolean = false,
) {
	init {
		// Construction throws IllegalArgumentException if kind is not a calendar list entry or id
		// contains a space.
		require(this.kind == "calendar#calendarListEntry")
		require(!this.id.contains(" "))
	}

	/**
	 * Title prefers summaryOverride over summary: override null and summary "Work" gives "Work".
	 */
	fun toGoogleCalendar(originalJson: JsonObject): GoogleCalendar = GoogleCalendar(
		originalJson = originalJson,
		etag = etag,
		id = id,
		title = summaryOverride ?: summary,
		description = description,
		hidden = hidden,
		selected = selected,
		accessRole = GoogleCalendarAccessRole.fromStringValue(accessRole),
		primary = primary,
		deleted = deleted,
		colorId = colorId
	)
}
