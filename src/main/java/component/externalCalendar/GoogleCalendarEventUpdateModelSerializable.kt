/*
 * Carries an event's summary, description, status and start and end times, all nullable, and turns
 * them into a JSON string.
 */
package component.externalCalendar

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class GoogleCalendarEventUpdateModelSerializable(
    val summary: String?,
    val description: String?,
    val status: String?,
    val start: GoogleCalendarStartOrEndTimeSerializable?,
    val end: GoogleCalendarStartOrEndTimeSerializable?
) {
    fun stringify(): String {
        // Encoding uses this class's @Serializable serializer with the JSON instance that getJSON
        // returns.
        return getJSON().stringify(serializer(), this)
    }
}
