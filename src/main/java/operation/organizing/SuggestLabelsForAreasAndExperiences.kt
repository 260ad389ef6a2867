/*
 * Suggests Tag and Person labels for a set of organizers by scanning their recent timeline
 * records, while skipping labels already reachable from those organizers. run loads each organizer
 * and collects the labels that FindAllOrganizersToAddFromInitialItemsOperation yields for it.
 * Those labels become the ignore list for getFromHistory, which turns the matching records into
 * labels ordered by newest record date. Every repository call is wrapped in singleFromCoroutine,
 * so no work starts until the returned Single is subscribed.
 */
package operation.organizing

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import business.data.search.OrganizerFilter
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import data.repository.QuerySpec
import entity.Label
import entity.Organizer
import entity.Person
import entity.Tag
import entity.support.Item
import entity.toItem
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.operation.Operation

/**
 * Suggest recently used labels for current area/activity.
 *
 * Take the last 40 related timeline records, if the item related to a label,
 * add the label to the list of suggestion. Exclude labels that the areas/activities already have.
 */
class SuggestLabelsForAreasAndExperiences(
        val areasActivitiesAndJourneys: List<Item<Organizer>>,
        val limit: Int,
        val repositories: Repositories
) :
        Operation {
    /**
     * ignoredItems is checked with Item equality, so each entry must have the same Item form as
     * the record's organizers; run builds it with toItem().
     */
    fun getFromHistory(ignoredItems: List<Item<Label>>): Single<List<Label>> {
        // OrganizerFilter.Or matches records linked to any one of the given organizers, not only
        // records linked to all of them.
        return singleFromCoroutine { repositories.timelineRecords.query(QuerySpec.timelineRecord(OrganizerFilter.Or(areasActivitiesAndJourneys), limit = 40)) }
                .flatMap { records ->
                    records.flatMap { timelineRecord ->
                        timelineRecord.allOrganizers
                                .filter { it.model == TagModel || it.model == PersonModel }
                                .filterIsInstance<Item<Label>>()
                                .filterNot { ignoredItems.contains(it) }
                                .map {
                                    // Each candidate keeps the creation date of the record it came
                                    // from, so the final list can be ordered by recency.
                                    it to timelineRecord.metaData.dateCreated
                                }
                    }
                            .distinctBy { it.first }
                            .take(limit)
                            .flatMapMaybeEach {
                                // distinctBy keeps the first pair per label, so a label found in
                                // several records keeps the date of the first record in query
                                // order. take(limit) runs before loading, so a label whose lookup
                                // is null is dropped by notNull, and the result can hold fewer
                                // than limit labels.
                                singleFromCoroutine { repositories.getItem(it.first) }.notNull()
                                        .map { label -> label to it.second }
                            }
                            .map {
                                // Sorting happens after loading: labels dated 5, 9 and 7 come out
                                // in the order 9, 7, 5.
                                it.sortedByDescending { it.second }.map { it.first }
                            }
                }
    }
    fun run(): Single<List<Label>> {
        // With no organizers there is nothing to query, so the repositories are never touched.
        return if (areasActivitiesAndJourneys.isNotEmpty()) {
            // notNull drops any organizer whose lookup returns null, before labels are gathered
            // for it.
            areasActivitiesAndJourneys.flatMapMaybeEach { singleFromCoroutine { repositories.getItem(it) }.notNull() }
                    .flatMap { contexts ->
                        contexts.flatMapSingleEach { context ->
                            FindAllOrganizersToAddFromInitialItemsOperation(context.toItem(), repositories).run()
                                    .map { it.filterIsInstance<Label>() }
                        }
                                .map { labelsForAreas ->
                                    labelsForAreas.flatten().filter { it is Tag || it is Person }
                                }
                                .flatMap { ignoredItems ->
                                    getFromHistory(ignoredItems.map { it.toItem() })
                                }
                    }
        } else {
            singleOf(listOf())
        }
    }
}
