/*
 * Holds one entry of a decoded error list; each field defaults to null, so a missing key decodes
 * to null.
 */
package component.externalCalendar.google

import kotlinx.serialization.Serializable

@Serializable
data class GoogleCalendarApiErrorErrorErrorSerializable(
    val domain: String? = null,
    val reason: String? = null,
    val message: String? = null,
)
