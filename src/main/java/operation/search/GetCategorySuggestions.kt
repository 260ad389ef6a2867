/*
 * Builds Area suggestions for a search. It queries the entity index for entries whose model is the
 * Area type, drops any Area the search spec already holds as an organizer, and wraps the rest as
 * UI items.
 */
package operation.search

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import business.data.search.SearchSpec
import business.data.search.containsOrganizer
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.Area
import entity.EntityIndex
import entity.toUnderlyingEntityItem
import entity.toUnderlyingEntityUIItem
import entity.support.UIItem
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.operation.Operation

class GetCategorySuggestions(val spec: SearchSpec, val repositories: Repositories): Operation {
    fun run(): Single<List<UIItem.Valid<Area>>> {
        // The query runs inside singleFromCoroutine, so the repository is only read when the
        // returned Single is subscribed. Results keep the order produced by SortOption.order().
        return singleFromCoroutine { repositories.entityIndexes
                .query(QuerySpec(QueryCondition.equal("entityModel", AreaModel.modelType), SortOption.order())) }
                .map { it.filter { !spec.containsOrganizer(it.toUnderlyingEntityItem<Area>()) }.map { it.toUnderlyingEntityUIItem<Area>()}}
    }
}
