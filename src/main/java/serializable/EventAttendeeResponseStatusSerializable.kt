/*
 * Wraps an attendee response status as its integer code so it can be written as JSON and turned
 * back through fromIntValue.
 */
package serializable

import entity.support.dateScheduler.EventAttendeeResponseStatus
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class EventAttendeeResponseStatusSerializable(val intValue: Int) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toEventAttendeeResponseStatus() = EventAttendeeResponseStatus.fromIntValue(intValue)
}
