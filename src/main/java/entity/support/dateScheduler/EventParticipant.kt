/*
 * Separates an event's host from its attendees; both expose person, and only attendees carry a
 * response status.
 */
package entity.support.dateScheduler

import entity.support.PersonIdentity

sealed class EventParticipant private constructor(open val person: PersonIdentity) {

    data class Host(override val person: PersonIdentity): EventParticipant(person)

    data class Attendee(override val person: PersonIdentity, val responseStatus: EventAttendeeResponseStatus): EventParticipant(person)
}
