/*
 * Suggests tag, person and place items for a list of area and experience organizers by scanning
 * their timeline history. Each input is reloaded from the repositories, and every reloaded one is
 * passed to FindAllOrganizersToAddFromInitialItemsOperation. The detail items those runs return
 * are collected into an ignore list. Matching timeline records are then scanned for detail items
 * not on that list, and the survivors are loaded and returned newest first.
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
import data.repository.QuerySpec
import entity.DetailItem
import entity.Organizer
import entity.support.Item
import entity.toItem
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.operation.Operation

/**
 * limit caps the number of suggestions returned, while the history scan reads at most 40 timeline
 * records regardless of limit.
 */
class SuggestDetailItemsForAreasAndExperiences(
        areasAndExperiences: List<Item<out Organizer>>,
        val limit: Int,
        val repositories: Repositories
) : Operation {

    val areasAndExperiences: List<Item<Organizer>>

    init {
        this.areasAndExperiences = areasAndExperiences as List<Item<Organizer>>
    }
    fun run(): Single<List<DetailItem>> {
        // Empty input returns an empty list at once, without touching the repositories.
        if (areasAndExperiences.isEmpty()) return singleOf(listOf())

        // notNull drops any input the repository does not return, so such an item adds nothing to
        // the ignore list.
        return areasAndExperiences.flatMapMaybeEach { singleFromCoroutine { repositories.getItem(it) }.notNull() }
                .flatMap { contexts ->
                    contexts.flatMapSingleEach {
                        // Whatever this operation yields per context is excluded from the
                        // suggestions; results that are not DetailItem are discarded before
                        // flattening.
                        FindAllOrganizersToAddFromInitialItemsOperation(it.toItem(), repositories).run()
                                .map { organizers ->
                                    organizers.filter { organizer ->
                                        organizer is DetailItem // filter to be sure
                                    }.map { it as DetailItem }
                                }
                    }
                    .map { it.flatten() }
                    .flatMap { ignoredItems ->
                        getFromHistory(ignoredItems.map { it.toItem() })
                    }
                }
    }


    // find from past 40 timeline
    private fun getFromHistory(ignoredItems: List<Item<out DetailItem>>): Single<List<DetailItem>> {
        // Records are matched when they carry any one of the input organizers.
        return singleFromCoroutine { repositories.timelineRecords.query(QuerySpec.timelineRecord(OrganizerFilter.Or(areasAndExperiences), null, limit = 40)) }
                .flatMap { records ->
                    records.flatMap { record ->
                        record.allOrganizers.filter { it.model == TagModel || it.model == PersonModel || it.model == PlaceModel }
                                .filterIsInstance<Item<DetailItem>>()
                                .filter { it !in ignoredItems }
                                .map { Pair(it, record.metaData.dateCreated)}
                    }
                            .distinctBy { it.first }
                            .take(limit)
                            .flatMapMaybeEach {
                                // Dedup and take(limit) run before loading, so missing or archived
                                // items shrink the result: with limit 5 and two archived among the
                                // first five, three remain. Each item keeps the creation date of
                                // the first record it appeared in, and that date drives the
                                // descending sort.
                                singleFromCoroutine { repositories.getItem(it.first) }.notNull()
                                        .filter { item -> !item.archived }
                                        .map { item -> Pair(item, it.second) }
                            }
                            .map { organizers ->
                                organizers.sortedByDescending { item -> item.second }
                                        .map { item -> item.first }
                            }
                }
    }


}
