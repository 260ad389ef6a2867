/*
 * Converts organizer filters between the UI form and the core search form. toCore keeps the And/Or
 * variant and takes each UI entry's item; toUI resolves the core organizers through the
 * repositories, hence suspending, and rewraps them in the matching variant.
 */
package entity.ui

import business.data.search.OrganizerFilter
import entity.support.ui.toUIItems
import org.welvitra.diary.core.data.Repositories

fun UIOrganizerFilter.toCore(): OrganizerFilter {
    return when (this) {
        is UIOrganizerFilter.And -> OrganizerFilter.And(organizers.map { it.item })
        is UIOrganizerFilter.Or -> OrganizerFilter.Or(organizers.map { it.item })
    }
}

suspend fun OrganizerFilter.toUI(repositories: Repositories): UIOrganizerFilter {
    // The list is resolved once before the branch, so both variants share one lookup.
    val organizers = organizers.toUIItems(repositories)
    return when (this) {
        is OrganizerFilter.And -> UIOrganizerFilter.And(organizers)
        is OrganizerFilter.Or -> UIOrganizerFilter.Or(organizers)
    }
}

suspend fun OrganizerFilter?.toUINullable(repositories: Repositories): UIOrganizerFilter? {
    return if (this != null) {
        // Null input yields null.
        toUI(repositories)
    } else {
        null
    }
}
