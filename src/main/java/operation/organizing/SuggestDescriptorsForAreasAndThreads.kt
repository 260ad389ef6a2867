/*
 * Suggests label, person and place descriptors for a set of areas and threads, along with the
 * private labels those organizers own. run zips two independent Singles: the private labels of
 * each non-excluded organizer, and descriptors from recent timeline records tagged with any of the
 * organizers, minus descriptors already nested under them.
 */
package operation.organizing

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import business.data.search.OrganizerFilter
import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip
import data.repository.QuerySpec
import entity.Descriptor
import entity.Label
import entity.Organizer
import entity.support.Item
import entity.toItem
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.operation.Operation

class SuggestDescriptorsForAreasAndThreads(val areasAndThreads: List<Item<Organizer>>,
                                           val excludedItems: List<Item<Organizer>>,
                                           val limit: Int,
                                           val repositories: Repositories): Operation {


    fun run(): Single<Pair<List<Label.Private>, List<Descriptor>>> {
        // Empty input returns two empty lists without touching any repository.
        if (areasAndThreads.isEmpty()) return singleOf(Pair(emptyList(), emptyList()))
        // flatMapMaybeEach with notNull drops organizers whose getItem result is null, so they do
        // not fail the chain.
        return zip(getPrivateLabels(), areasAndThreads.flatMapMaybeEach { singleFromCoroutine { repositories.getItem(it) }.notNull() }
            .flatMap { contexts ->
                contexts.flatMapSingleEach {
                    // Each organizer is expanded by GetOrganizersNestedOperation, and only
                    // Descriptor results are kept.
                    singleFromCoroutine { GetOrganizersNestedOperation(repositories).runFor(arrayOf(it.toItem())) }
                        .map { it.filterIsInstance<Descriptor>() }
                }
                    .map {
                        // The lists are merged into one ignore list that is only used for
                        // membership checks, so duplicates do no harm.
                        it.flatten()
                    }
                    .flatMap { ignoredItems ->
                        getFromHistory(ignoredItems.map { it.toItem() })
                    }
            }) { privateLabels, others ->
                privateLabels to others
            }
    }

    private fun getPrivateLabels(): Single<List<Label.Private>> {
        // Private labels come from each organizer not in excludedItems, one
        // GetPrivateLabelsOfOrganizer run each, flattened in organizer order.
        return areasAndThreads.filterNot { it in excludedItems }.flatMapSingleEach { singleFromCoroutine { GetPrivateLabelsOfOrganizer(it, repositories).run() } }
                .map { it.flatten() }
    }

    // Descriptors found in recent timeline records of the areas and threads, newest first
    private fun getFromHistory(ignoredItems: List<Item<Descriptor>>): Single<List<Descriptor>> {
        // Only 40 records are queried, whatever limit is. The model check is what restricts the
        // kinds, since the Item<Descriptor> type argument is erased at runtime. take(limit) runs
        // before loading, so with limit 5 and one of those five archived, only 4 come back.
        return singleFromCoroutine { repositories.timelineRecords
                .query(QuerySpec.timelineRecord(OrganizerFilter.Or(areasAndThreads), null, limit = 40)) }
                .flatMap { records ->
                    records.flatMap { record ->
                        record
                                .allOrganizers
                                .filter { it.model == LabelModel || it.model == PersonModel || it.model == PlaceModel }
                                .filterIsInstance<Item<Descriptor>>()
                                .filterNot { it in ignoredItems }
                                .map { it to record.metaData.dateCreated }
                    }
                            .distinctBy { it.first }
                            .take(limit)
                            .flatMapMaybeEach { (item, dateCreated) -> singleFromCoroutine { repositories.getItem(item) }.notNull().filter { !it.archived && it !is Label.Private } .map { it to dateCreated } }
                            .map {
                                // The sort uses the creation date of the record that distinctBy
                                // first paired with each descriptor.
                                it.sortedByDescending { it.second }.map { it.first }
                            }
                }
    }


}
