@file:JvmName("RDOrganizerManagerContentKt")

package presentation.communication.renderData

import entity.Organizer
import entity.support.ui.UIOrganizer
import ui.OrganizerManagerContent

fun OrganizerManagerContent.toRD(): RDOrganizerManagerContent {
    return RDOrganizerManagerContent(
        organizers = organizers.map { organizer ->
            @Suppress("UNCHECKED_CAST")
            (organizer as UIOrganizer<Organizer>).toRDUIOrganizer()
        },
        canReorder = canReorder,
        hasMore = hasMore,
        model = model.toRD(),
    )
}
