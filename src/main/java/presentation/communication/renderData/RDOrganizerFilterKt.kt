/*
 * Copies an OrganizerFilter into an RDOrganizerFilter with the same And or Or kind, converting
 * each organizer through toRD. With no else branch, the when compiles only if these two cases
 * cover every OrganizerFilter.
 */
@file:JvmName("RDOrganizerFilterKt")

package presentation.communication.renderData

import business.data.search.OrganizerFilter

fun OrganizerFilter.toRD(): RDOrganizerFilter{
    return when(this){
        is OrganizerFilter.And -> RDOrganizerFilter.And(
            organizers.map { it.toRD() }
        )
        is OrganizerFilter.Or -> RDOrganizerFilter.Or(
            organizers.map { it.toRD() }
        )
    }
}
