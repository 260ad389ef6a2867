/*
 * Suggests organizers to add as a search filter. A search key shorter than two normalized
 * characters returns only the area suggestions. Otherwise it queries entity indexes for organizers
 * that are not archived and whose title contains the key, newest change first. It then drops any
 * the spec already contains and appends the area suggestions, removing duplicates.
 */
package operation.search

import business.data.search.SearchSpec
import business.data.search.containsOrganizer

import data.repository.QueryCondition
import data.repository.QuerySpec

import entity.Organizer
import entity.support.UIItem
import entity.toUnderlyingEntityItem
import entity.toUnderlyingEntityUIItem

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.operation.Operation

import utils.normalized

class GetOrganizerFilterSuggestions(val spec: SearchSpec, val repositories: Repositories) : Operation {

    suspend fun run(): List<UIItem.Valid<Organizer>> {
        val searchKeyNormalized = spec.searchKey.orEmpty().normalized()
        // A null search key becomes empty here and takes this early path.
        if (searchKeyNormalized.length < 2) return GetAreaSuggestions(spec, repositories).run()
        val repo = repositories.entityIndexes
        val querySpec = QuerySpec(
                condition = QueryCondition.and(
                        QueryCondition.contain(field = "title", value = searchKeyNormalized),
                        QueryCondition.organizers(),
                        QueryCondition.notEqual(field = "archived", value = true)
                ),
                sort = SortOption.lastChanged()
        )
        val organizers = repo.query(querySpec)
        val areas = GetAreaSuggestions(spec, repositories).run()

        // Only the queried organizers are checked against the spec; area suggestions are added
        // without this check.
        val uiResults = organizers.filter { !spec.containsOrganizer(it.toUnderlyingEntityItem<Organizer>()) }.map { it.toUnderlyingEntityUIItem<Organizer>() }
        // distinct keeps the first equal item, so an organizer result comes before an equal area
        // entry.
        return (uiResults + areas).distinct()
    }

}
