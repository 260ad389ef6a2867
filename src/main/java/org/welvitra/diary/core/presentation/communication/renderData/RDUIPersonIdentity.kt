/*
 * Render-data form of a person identity: Me maps to the singleton Me, while Other is rebuilt with
 * its person and every email converted through their own toRD, keeping email order.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIPersonIdentity

sealed class RDUIPersonIdentity {
    object Me: RDUIPersonIdentity()
    data class Other(val person: RDUIItem, val emails: List<RDContactEmail>): RDUIPersonIdentity()
}

fun UIPersonIdentity.toRD(): RDUIPersonIdentity {
    return when(this) {
        is UIPersonIdentity.Me -> RDUIPersonIdentity.Me
        is UIPersonIdentity.Other -> {
            RDUIPersonIdentity.Other(person.toRD(), emails.map { it.toRD() })
        }
    }
}
