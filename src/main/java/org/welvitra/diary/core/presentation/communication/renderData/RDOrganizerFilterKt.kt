/*
 * Maps a business organizer filter to render data, keeping its Or or And variant and converting
 * each organizer with toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import business.data.search.OrganizerFilter

fun OrganizerFilter.toRD(): RDOrganizerFilter {
    return when (this) {
        is OrganizerFilter.Or -> RDOrganizerFilter.Or(organizers.map { it.toRD() })
        is OrganizerFilter.And -> RDOrganizerFilter.And(organizers.map { it.toRD() })
    }
}
