/*
 * Holds one calendar list entry decoded from the Google Calendar API and turns it, together with
 * the raw JSON it came from, into an ExternalCalendar.Google.
 */
package component.externalCalendar

import entity.support.dateScheduler.ExternalCalendarAccessRole
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Fields missing from the JSON take these defaults, so absent flags read as false.
 */
@Serializable
data class GoogleCalendarSerializable(
	val kind: String,
	val etag: String,
	val id: String,
	val summary: String? = null,
	val summaryOverride: String? = null,
	val description: String? = null,
	val location: String? = null,
	val timeZone: String? = null,
	val colorId: String? = null,
	val backgroundColor: String? = null,
	val foregroundColor: String? = null,
	val hidden: Boolean = false,
	val selected: Boolean = false,
	val accessRole: String? = null,
	val primary: Boolean = false,
	val deleted: Boolean = false,
) {
	/**
	 * A failed require throws IllegalArgumentException during construction, so a mismatching entry
	 * never yields an instance.
	 */
	init {
		// Only calendar list entries with space-free ids are accepted
		require(kind == "calendar#calendarListEntry")
		require(!id.contains(" "))
	}

	fun toGoogleCalendar(originalJson: JsonObject): ExternalCalendar.Google {
		// The title falls back from summaryOverride to summary to id, so an entry with summary
		// "Work" and no override gets "Work". A null or unrecognised accessRole becomes Reader.
		return ExternalCalendar.Google(
			id = id,
			title = summaryOverride ?: summary ?: id,
			description = description,
			accessRole = ExternalCalendarAccessRole.fromGoogleCalendarStringValueOrNull(accessRole) ?: ExternalCalendarAccessRole.Reader,
			primary = primary,
			deleted = deleted,
			colorId = colorId,
			originalJson = originalJson,
			etag = etag,
			hidden = hidden,
			selected = selected,
		)
	}
}
