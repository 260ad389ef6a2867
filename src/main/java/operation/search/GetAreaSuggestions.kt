/*
 * Suggests areas for a search by querying the entity index for area entries in the given sort
 * order. It drops any area the spec already holds as an organizer and converts the rest to valid
 * UI items.
 */
package operation.search

import business.data.search.SearchSpec
import business.data.search.containsOrganizer

import data.repository.QueryCondition
import data.repository.QuerySpec

import entity.Area
import entity.support.UIItem
import entity.toUnderlyingEntityItem
import entity.toUnderlyingEntityUIItem

import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.operation.Operation

class GetAreaSuggestions(val spec: SearchSpec, val repositories: Repositories): Operation {
    suspend fun run(): List<UIItem.Valid<Area>> {
        return repositories.entityIndexes.query(
                QuerySpec(
                        condition = QueryCondition.equal("entityModel", AreaModel.modelType),
                        sort = SortOption.order()
                )
        )
                .filter {
                    // An area already chosen as an organizer in the spec is left out, so a
                    // suggestion never repeats a current filter.
                    !spec.containsOrganizer(it.toUnderlyingEntityItem<Area>())
                }
                .map {
                    it.toUnderlyingEntityUIItem<Area>()
                }
    }
}
