/*
 * Converts manager content to render data field by field, turning each organizer into its UI form
 * and converting the model, with list order kept.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import ui.OrganizerManagerContent

fun OrganizerManagerContent.toRD(): RDOrganizerManagerContent {
    return RDOrganizerManagerContent(
        organizers = organizers.map { it.toRDUIOrganizer() },
        canReorder = canReorder,
        hasMore = hasMore,
        model = model.toRD()
    )
}
