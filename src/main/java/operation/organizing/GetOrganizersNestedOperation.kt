/*
 * Expands organizer items into a flat list of the organizers reachable through their nested
 * organizers, down to three levels below each starting item. runFor sends each item through the
 * recursive findAllFor, then flattens and deduplicates the results. runForList and
 * runForOrganizersFilter adapt lists and filters onto runFor.
 */
package operation.organizing

import business.data.search.OrganizerFilter
import entity.Label
import entity.Organizer
import entity.support.Item
import entity.toItem
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.operation.Operation

class GetOrganizersNestedOperation(
    val repositories: Repositories
): Operation {
    /**
     * get list of [items] together with all their nested items (get until level `3`)
     */
    suspend fun runFor(items: Array<Item<Organizer>>, includeExclusions: Boolean = false): List<Organizer> {
        // A remaining level of 3 returns the start organizer plus up to three levels beneath it,
        // and distinct drops organizers repeated across inputs.
        return items.toList().map { findAllFor(it, 3, includeExclusions)}.flatten().distinct()
    }

    suspend fun runForList(items: List<Item<Organizer>>, includeExclusions: Boolean = false): List<Organizer> {
        return runFor(items.toTypedArray(), includeExclusions)
    }

    suspend fun runForOrganizersFilter(filter: OrganizerFilter): OrganizerFilter {
        // Exclusions are always included here, and the result keeps the filter's And or Or kind
        // while replacing its list.
        val organizers = runForList(filter.organizers, true)
        val list = organizers.map { it.toItem() }
        return when (filter) {
            is OrganizerFilter.And -> OrganizerFilter.And(list)
            is OrganizerFilter.Or -> OrganizerFilter.Or(list)
        }
    }

    /**
     * get list of [Item] together with all their nested items
     * @param remainingLevel depth from top-level `item` to most `deep` level
     */
    private suspend fun findAllFor(item: Item<Organizer>, remainingLevel: Int, includeExclusions: Boolean): List<Organizer> {
        // An item the repository cannot resolve yields an empty list, so it drops out along with
        // everything beneath it.
        val organizer = repositories.getItem(item) ?: return listOf()
        // Zero remaining levels returns the organizer without its children, which ends the
        // recursion.
        if (remainingLevel == 0) return listOf(organizer)
        val list1: MutableList<Item<Organizer>> = mutableListOf()
        if (includeExclusions) {
            list1.addAll(organizer.allOrganizers)
        } else {
            list1.addAll(organizer.allOrganizers - organizer.autoAddExclusions)
        }
        // Private labels also descend into their companions.
        if (organizer is Label.Private) list1.addAll(organizer.companions)
        val list = list1.distinct()
        val all = list.map { findAllFor(it, remainingLevel - 1, includeExclusions) }
        val result = mutableListOf<Organizer>(organizer)
        all.forEach {
            // Archived children are removed, but their non-archived descendants still pass, and
            // this level's organizer is kept even if archived.
            result.addAll(it.filter { !it.archived })
        }

        // Deduplicate by id because one organizer can be reached through several branches.
        return result.distinctBy { it.id }
    }
}
