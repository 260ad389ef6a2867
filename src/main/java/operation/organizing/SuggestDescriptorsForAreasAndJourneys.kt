/*
 * Suggests descriptors for a set of areas and journeys, returning their private labels together
 * with descriptors taken from recent timeline records. run first gathers the private labels of the
 * organizers that are not excluded. It then resolves each organizer and expands its nested
 * organizers, keeping only the descriptors. Those nested descriptors are passed to the history
 * scan as items to ignore, so the second list holds descriptors that are not already nested under
 * the given organizers.
 */
package operation.organizing

import business.data.search.OrganizerFilter
import data.repository.QuerySpec
import entity.Descriptor
import entity.Label
import entity.Organizer
import entity.TimelineRecord
import entity.support.Item
import entity.toItem
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.operation.Operation

class SuggestDescriptorsForAreasAndJourneys(
        areasAndJourneys: List<Item<out Organizer>>,
        excludedItems: List<Item<out Organizer>>,
        val limit: Int,
        val repositories: Repositories
): Operation {
    val areasAndJourneys: List<Item<Organizer>> = areasAndJourneys
    val excludedItems: List<Item<Organizer>> = excludedItems

    suspend fun run(): Pair<List<Label.Private>, List<Descriptor>> {
        // With no areas or journeys there is nothing to filter timeline records by, so two empty
        // lists are returned without any repository call.
        if (areasAndJourneys.isEmpty()) return Pair(emptyList(), emptyList())

        val suggestedPrivateLabels = getPrivateLabels()
        val suggestedParticipatable = areasAndJourneys
                .mapNotNull { repositories.getItem(it) }
                .flatMap {
                    GetOrganizersNestedOperation(repositories)
                            .runFor(arrayOf(it.toItem()))
                            .mapNotNull { it as? Descriptor }
                }
        return Pair(suggestedPrivateLabels, getFromHistory(suggestedParticipatable.map { it.toItem() }))
    }

    /**
     * excludedItems is applied only here: an excluded organizer still adds its nested descriptors
     * and its timeline records.
     */
    private suspend fun getPrivateLabels() = areasAndJourneys
            .filterNot { excludedItems.contains(it) }
            .map {
                GetPrivateLabelsOfOrganizer(it, repositories).run()
            }
            .flatten()

    private suspend fun getFromHistory(ignoredItems: List<Item<out Descriptor>>): List<Descriptor> {
        // Up to 40 records linked to any of the given organizers are scanned, whatever limit is.
        val records: List<TimelineRecord> = repositories.timelineRecords.query(QuerySpec.timelineRecord(
                OrganizerFilter.Or(areasAndJourneys),
                null,
                limit = 40
        ))

        return records
                .flatMap { record ->
                    record.allOrganizers
                            .filter {
                                // Only label, person and place items are considered; other
                                // organizer kinds in a record are dropped.
                                it.model in listOf(LabelModel, PersonModel, PlaceModel)
                            }
                            .filterIsInstance<Item<Descriptor>>()
                            .filter { !ignoredItems.contains(it) }
                            .map { Pair(it, record.metaData.dateCreated) }
                }
                .distinctBy { it.first }
                .take(limit)
                // Resolve each item, skipping archived descriptors and private labels
                .mapNotNull { (descriptorItem, dateCreated) ->
                    repositories.getItem(descriptorItem)
                            ?.takeIf { !it.archived && it !is Label.Private }
                            ?.let { Pair(it, dateCreated) }
                }
                .sortedByDescending { it.second }
                .map { it.first }
    }
}
