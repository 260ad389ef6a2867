/*
 * Maps a domain participant to its serializable record with the tags toEventParticipant reads:
 * Attendee becomes 1 with responseStatus, Host becomes 0 without.
 */
@file:JvmName("EventParticipantSerializableKt")

package serializable

import entity.support.dateScheduler.EventParticipant

fun EventParticipant.toSerializable() = when (this) {
    is EventParticipant.Attendee -> {
        EventParticipantSerializable(type = 1, person = person.toSerializable(), responseStatus = responseStatus.toSerializable())
    }
    is EventParticipant.Host -> {
        EventParticipantSerializable(type = 0, person = person.toSerializable())
    }
}
