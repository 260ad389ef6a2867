/*
 * Ranks stored activities or projects for suggestion and turns them into UI journeys. Both public
 * methods share one generic loader. It queries every item of a model and looks up each item's
 * last-used aiding record to get a timestamp. It then sorts by recency with archived items last
 * and, when refreshOrder is set, merges in same-model children of the selection before reordering.
 */
package operation.organizing

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.soywiz.klock.DateTime
import entity.Experience
import entity.HasFavorite
import entity.Organizer
import entity.support.aiding.AidingInfo
import entity.support.ui.UIActivity
import entity.support.ui.UIJourney
import entity.support.ui.UIProject
import entity.support.ui.toUIJourney
import entity.toItem
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.operation.Operation
import utils.sortByOrder

/**
 * childrenOfSelected may mix models, because the loader keeps only entries whose model matches the
 * one requested.
 */
class SuggestOrganizersToAddFromSelectedItems(
        val childrenOfSelected: List<Organizer>,
        val refreshOrder: Boolean,
        val repositories: Repositories
) : Operation {
    /**
     * The cast is unchecked and relies on ActivityModel yielding UIActivity journeys.
     */
    fun runForActivities(): Single<List<UIActivity>> {
        return loadOrderedByLastUsedItems(ActivityModel)
                .map { it as List<UIActivity> }
    }

    fun runForProjects(): Single<List<UIProject>> {
        return loadOrderedByLastUsedItems(ProjectModel)
                .map { it as List<UIProject> }
    }

    /**
     * One aiding lookup runs per item, so the cost grows with the number of items.
     */
    private fun <T : Experience> loadOrderedByLastUsedItems(model: EntityModel<out T>): Single<List<UIJourney<out T>>> {
        return singleFromCoroutine { repositories.forModel(model).queryDeprecated(OldQuerySpec()) }
                .flatMap { items ->
                    items.flatMapSingleEach { uiDetailItem ->
                        singleFromCoroutine { repositories.aidings
                                .firstDeprecated(QueryBuilder.lastUsedAidingOfItem(uiDetailItem.toItem())) }.notNull()
                                .asSingleOfNullable()
                                .map { aiding ->
                                    // Items that were never used fall back to their creation date
                                    if (aiding == null) {
                                        uiDetailItem to uiDetailItem.metaData.dateCreated
                                    } else {
                                        // The cast assumes the last-used query returns LastUsed
                                        // info; any other kind throws ClassCastException.
                                        uiDetailItem to (aiding.info as AidingInfo.LastUsed).time
                                    }
                                }
                    }.flatMap { itemLastUsePairs: List<Pair<T, DateTime>> ->
                        var sorted =  itemLastUsePairs
                                .sortedByDescending { it.second }
                                .sortedBy { it.first.archived }
                                .map { it.first }

                        // sortedBy is stable, so the archived pass keeps recency order within each
                        // group: A (unarchived, day 3), B (archived, day 5) and C (unarchived, day
                        // 1) end up as A, C, B.
                        if (refreshOrder) {
                            // distinct keeps the first occurrence, so a child equal to a loaded
                            // item wins over the loaded copy. The favorite pass is stable, so
                            // favorites move ahead while the rest keep the sortByOrder order.
                            sorted = ((childrenOfSelected.filter { it.model() == model } as List<T>) + sorted)
                                    .distinct()
                                    .sortByOrder()
                                    .sortedByDescending { (it as? HasFavorite)?.favorite == true }

                        }
                        // Each ranked item is converted to a UI journey through a
                        // repository-backed call.
                        sorted.flatMapSingleEach { singleFromCoroutine { it.toUIJourney(repositories) } }
                    }
                }
    }
}
