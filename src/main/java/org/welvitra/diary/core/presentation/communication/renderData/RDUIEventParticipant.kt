/*
 * Render-data mirror of event participants: Host and Attendee each wrap a person identity, and
 * toRD maps each UIEventParticipant case to the matching case, converting its person through
 * UIPersonIdentity.toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIEventParticipant

sealed class RDUIEventParticipant(open val person: RDUIPersonIdentity) {
    data class Host(override val person: RDUIPersonIdentity): RDUIEventParticipant(person)
    data class Attendee(override val person: RDUIPersonIdentity): RDUIEventParticipant(person)

}

fun UIEventParticipant.toRD(): RDUIEventParticipant {
    return when(this) {
        is UIEventParticipant.Host -> RDUIEventParticipant.Host(person.toRD())
        is UIEventParticipant.Attendee -> RDUIEventParticipant.Attendee(person.toRD())
    }
}
