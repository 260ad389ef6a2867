/*
 * Serializable event update that uses Google Calendar field names and keeps start and end as
 * separate optional times.
 */
package component.googleCalendar

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class GoogleCalendarEventUpdateModelSerializable(
        val summary: String?,
        val description: String?,
        val status: String?,
        val start: GoogleCalendarStartOrEndTimeSerializable?,
        val end: GoogleCalendarStartOrEndTimeSerializable?
) {
    /**
     * Encodes through the shared JSON instance with the generated serializer.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)
}
