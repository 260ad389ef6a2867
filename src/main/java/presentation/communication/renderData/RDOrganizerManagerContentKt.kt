/*
 * Builds that render data from the ui OrganizerManagerContent by converting each organizer and the
 * model, and copying both flags unchanged.
 */
@file:JvmName("RDOrganizerManagerContentKt")

package presentation.communication.renderData

import ui.OrganizerManagerContent

fun OrganizerManagerContent.toRD(): RDOrganizerManagerContent {
    return RDOrganizerManagerContent(
        organizers = organizers.map { organizer ->
            organizer.toRDUIOrganizer()
        },
        canReorder = canReorder,
        hasMore = hasMore,
        model = model.toRD(),
    )
}
