/*
 * Holds one calendar's typed fields together with the JsonObject they came from.
 */
package component.googleCalendar

import entity.support.dateScheduler.GoogleCalendarAccessRole
import kotlinx.serialization.json.JsonObject

/**
 * hidden and selected can be null, while primary and deleted are always set.
 */
data class GoogleCalendar(
    val originalJson: JsonObject,
    val etag: String,
    val id: String,
    val title: String,
    val description: String?,
    val hidden: Boolean?,
    val selected: Boolean?,
    val accessRole: GoogleCalendarAccessRole,
    val primary: Boolean,
    val deleted: Boolean,
    val colorId: String?
)
