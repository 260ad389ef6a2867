/*
 * Carries an event boundary as optional date and dateTime strings.
 */
package component.googleCalendar

import kotlinx.serialization.Serializable

@Serializable
data class GoogleCalendarStartOrEndTimeSerializable(
    val date: String? = null,
    val dateTime: String? = null
) {
    init {
        // Both null throws IllegalArgumentException.
        require(date != null || dateTime != null)
    }
}
