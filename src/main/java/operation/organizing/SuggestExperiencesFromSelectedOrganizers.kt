/*
 * Builds a suggestion list of activities or projects, ordered by most recent use. Each method
 * queries one model with the unarchived-experiences spec and looks up each item's last-used
 * aiding. It sorts the items by that time, using the item's creation date when there is no aiding.
 * When refreshOrder is set, children of the selected organizers go to the front before conversion
 * to UI journeys, and the selected UI organizers go ahead of everything after conversion. The
 * public methods and the generic private one run the same pipeline and differ only in model and
 * result cast.
 */
package operation.organizing

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map

import data.repository.QuerySpec

import entity.Activity
import entity.Experience
import entity.Organizer
import entity.Project
import entity.toItem
import entity.support.aiding.AidingInfo
import entity.support.ui.UIActivity
import entity.support.ui.UIJourney
import entity.support.ui.UIOrganizer
import entity.support.ui.UIProject
import entity.support.ui.toUIJourney

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.operation.Operation

/**
 * The constructor values are read in every run, but childrenOfSelected and selected only affect
 * the result when refreshOrder is true.
 */
class SuggestExperiencesFromSelectedOrganizers(
        val selected: List<UIOrganizer<Organizer>>,
        val childrenOfSelected: List<Organizer>,
        val refreshOrder: Boolean,
        val repositories: Repositories
): Operation {

    /**
     * Returns activities newest-used first, with an aiding lookup for each queried item.
     */
    fun runForActivities(): Single<List<UIActivity>> = singleFromCoroutine { repositories.forModel(ActivityModel)
            .query(QuerySpec.unarchivedExperiences()) }
            .flatMap {   items ->
                items.flatMapSingleEach { item ->
                    singleFromCoroutine { repositories.aidings.firstDeprecated(QueryBuilder.lastUsedAidingOfItem(item.toItem())) }.notNull().asSingleOfNullable().map { aiding ->
                        val timestamp = if (aiding == null) {
                            // An item with no last-used aiding is ranked by when it was created,
                            // so never-used items still take part in the sort.
                            item.metaData.dateCreated
                        } else {
                            (aiding.info as AidingInfo.LastUsed).time
                        }
                        // Pairs keep the item with its ranking time so the sort below can drop the
                        // time afterwards.
                        item to timestamp
                    }
                }.flatMap { itemLastUsePairs ->
                    var list = itemLastUsePairs.sortedByDescending { it.second }.map { it.first }
                    // Without refreshOrder, the list stays purely in recency order.
                    if (refreshOrder) {
                        // distinct keeps the first occurrence, so a child that is also in the
                        // sorted list keeps its front position. For example, sorted B, A with
                        // child A becomes A, B.
                        list = (childrenOfSelected.filter { it.model() == ActivityModel }.map { it as Activity } + list).distinct()
                    }
                    // Each entity is converted to a UI journey, and the selected ones are then put
                    // first; distinctBy id drops the later duplicate from the converted list.
                    list.flatMapSingleEach { singleFromCoroutine { it.toUIJourney(repositories) } }.map { list ->
                        if (refreshOrder) {
                            (selected.filter { it.entity is Activity }.map { it as UIJourney<Activity> } + list).distinctBy { it.entity.id }
                        } else list
                    }
                }
            }
            .map { it as List<UIActivity> }

    /**
     * Same pipeline as runForActivities, but for projects.
     */
    fun runForProjects(): Single<List<UIProject>> = singleFromCoroutine { repositories.forModel(ProjectModel)
            .query(QuerySpec.unarchivedExperiences()) }
            .flatMap { items ->
                items.flatMapSingleEach { item ->
                    singleFromCoroutine { repositories.aidings.firstDeprecated(QueryBuilder.lastUsedAidingOfItem(item.toItem())) }.notNull().asSingleOfNullable().map { aiding ->
                        val timestamp = if (aiding == null) {
                            // Creation date is the fallback ranking time when the project has no
                            // last-used aiding.
                            item.metaData.dateCreated
                        } else {
                            (aiding.info as AidingInfo.LastUsed).time
                        }
                        // The pair carries the project and its time into the descending sort.
                        item to timestamp
                    }
                }.flatMap { itemLastUsePairs ->
                    var list = itemLastUsePairs.sortedByDescending { it.second }.map { it.first }
                    if (refreshOrder) {
                        // Only children whose model is ProjectModel are promoted, so activity
                        // children cannot enter a project list.
                        list = (childrenOfSelected.filter { it.model() == ProjectModel }.map { it as Project } + list).distinct()
                    }
                    // Selected project organizers lead the final list. With distinctBy id, their
                    // UI form wins over the freshly converted copy.
                    list.flatMapSingleEach { singleFromCoroutine { it.toUIJourney(repositories) } }.map { list ->
                        if (refreshOrder) {
                            (selected.filter { it.entity is Project }.map { it as UIJourney<Project> } + list).distinctBy { it.entity.id }
                        } else list
                    }
                }
            }
            .map { it as List<UIProject> }

    /**
     * The reified T lets the filters below test and cast against the caller's experience type.
     */
    private inline fun <reified T : Experience> loadOrderedByLastUsedItems(entityModel: EntityModel<T>): Single<List<UIJourney<out T>>> {
        // Queries the given model and sorts it by last use, with the same steps as the public
        // methods.
        return singleFromCoroutine { repositories.forModel(entityModel)
                .query(QuerySpec.unarchivedExperiences()) }
                .flatMap { items ->
                    items.flatMapSingleEach { item ->
                        singleFromCoroutine { repositories.aidings.firstDeprecated(QueryBuilder.lastUsedAidingOfItem((item.toItem()))) }.notNull().asSingleOfNullable().map { aiding ->
                            val timestamp = if (aiding == null) {
                                // Creation date stands in when no last-used aiding is found.
                                item.metaData.dateCreated
                            } else {
                                (aiding.info as AidingInfo.LastUsed).time
                            }
                            // The item and its time are paired for sorting.
                            item to timestamp
                        }
                    }.flatMap { itemLastUsePairs ->
                        var list = itemLastUsePairs.sortedByDescending { it.second }.map { it.first }
                        if (refreshOrder) {
                            // Children are matched by comparing their model with entityModel, then
                            // cast to T.
                            list = (childrenOfSelected.filter { it.model() == entityModel }.map { it as T } + list).distinct()
                        }
                        // Selected entries are matched with is T. Because T is reified, this
                        // checks the caller's actual type.
                        list.flatMapSingleEach { singleFromCoroutine { it.toUIJourney(repositories) } }.map { list ->
                            if (refreshOrder) {
                                (selected.filter { it.entity is T }.map { it as UIJourney<T> } + list).distinctBy { it.entity.id }
                            } else list
                        }
                    }
                }
    }
}
