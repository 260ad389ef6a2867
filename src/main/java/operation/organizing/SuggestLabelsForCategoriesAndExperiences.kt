/*
 * Suggests tags and people for a set of organizers from past timeline records that contain those
 * organizers. run loads each given organizer, drops missing ones, and expands them through
 * FindAllOrganizersToAddFromInitialItemsOperation to find the tags and people they already reach.
 * Those reachable labels are not returned; they only form the ignore list for getFromHistory,
 * which returns the other tags and people, newest first.
 */
package operation.organizing

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.observable.flatMapMaybe
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.soywiz.klock.DateTime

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
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class SuggestLabelsForCategoriesAndExperiences(
        val categoriesActivitiesAndJourneys: List<Item<Organizer>>,
        val repositories: Repositories
):Operation {
    fun run(): Single<List<Label>> {
        return categoriesActivitiesAndJourneys
                .toIterableObservable()
                .flatMapMaybe { singleFromCoroutine { repositories.getItem(it) }.notNull() }
                .toList()
                .flatMap {organizers ->
                    organizers.toIterableObservable().flatMapSingle {
                        // Each organizer is expanded on its own and only Label results are kept;
                        // the per-organizer lists are flattened next.
                        FindAllOrganizersToAddFromInitialItemsOperation(it.toItem(), repositories).run().map { items->items.filterIsInstance<Label>() }
                    }.toList().map { it.flatten().filter {
                        it is Tag || it is Person
                    }}.flatMap {
                        // tags and people already reachable from the organizers are excluded from the history suggestions
                        getFromHistory(it.map { it.toItem() })
                    }
                }
    }

    private fun getFromHistory(ignoredItems: List<Item<Label>>) : Single<List<Label>>{
        return categoriesActivitiesAndJourneys.toIterableObservable().flatMapSingle {
            // At most 20 records per organizer are read, so older co-occurrences are not
            // suggested.
            singleFromCoroutine { repositories.timelineRecords.queryDeprecated(OldQuerySpec(
                    itemsOf = it,
                    limit = 20
            )) }.flatMap { records ->
                val items: MutableList<Pair<Item<Label>, DateTime>> = mutableListOf()
                // Each tag or person in a record that is not in the ignore list is paired with
                // that record's creation date.
                records.forEach { record -> items.addAll(record.allOrganizers.filter {it.model == TagModel || it.model == PersonModel }.filterIsInstance<Item<Label>>().filter { it !in ignoredItems }.map { item -> item to record.metaData.dateCreated }) }
                // Keeps the first pair per label within this organizer's records, then reloads
                // each label and drops those getItem returns null for.
                items.distinctBy { it.first }.toIterableObservable().flatMapMaybe { (labelItem, date) -> singleFromCoroutine { repositories.getItem(labelItem) }.notNull().map {item-> item to date } }.toList()
            }
        }.toList().map {
            // Pairs from different organizers can hold the same label with different dates.
            // Sorting newest first and then distinct keeps each label once, at its latest date:
            // label T seen at D1 and later at D2 ranks by D2.
            it.flatten().distinct()
        }.map { labels ->
            labels.sortedByDescending { it.second }.map { it.first }.distinct().filter { it.toItem() !in ignoredItems }
        }
    }
}
