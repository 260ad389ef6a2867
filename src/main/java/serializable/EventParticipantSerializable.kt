/*
 * Serializable form of a participant; the integer type tag picks the domain variant when
 * converting back, 0 for Host and 1 for Attendee.
 */
package serializable

import entity.support.dateScheduler.EventParticipant
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class EventParticipantSerializable(
    val type: Int,
    val person: PersonIdentitySerializable,
    val responseStatus: EventAttendeeResponseStatusSerializable? = null
) {
    fun toEventParticipant() = when (type) {
        0 -> EventParticipant.Host(person = person.toPersonIdentity())
        // A type 1 record without responseStatus fails here with NullPointerException, since that
        // field defaults to null.
        1 -> EventParticipant.Attendee(person = person.toPersonIdentity(), responseStatus = responseStatus!!.toEventAttendeeResponseStatus())
        else -> throw IllegalArgumentException("EventParticipantSerializable toEventParticipant with type $type")
    }
    fun stringify() = JSON.stringify(serializer(), this)
}
