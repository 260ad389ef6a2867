/*
 * UI participant, either host or attendee, each wrapping a resolved UIPersonIdentity.
 */
package entity.support.ui

sealed class UIEventParticipant(open val person: UIPersonIdentity) {
    data class Host(override val person: UIPersonIdentity) : UIEventParticipant(person)
    data class Attendee(override val person: UIPersonIdentity) : UIEventParticipant(person)
}
