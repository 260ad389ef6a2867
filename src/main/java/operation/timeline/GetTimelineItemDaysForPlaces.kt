/*
 * Collects timeline records for every given place, sorts them newest first by creation time and
 * groups them by calendar date. Each date group is handed to ExtractTimelineDayOfDay, and only
 * days that produce a non-null item are kept. The whole set is loaded at once, so no paging is
 * done.
 */
package operation.timeline

import data.repository.toNewQuerySpec
import entity.TimelineRecord
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.operation.Operation
import presentation.TimelineItem

class GetTimelineItemDaysForPlaces(val places: List<String>, val repositories: Repositories): Operation {

    suspend fun run(): GetTimelineItemDaysResult {
        val allRecords = mutableListOf<TimelineRecord>()
        places.forEach {
            allRecords.addAll(repositories.timelineRecords.query(OldQuerySpec(it.toItem(PlaceModel)).toNewQuerySpec()))
        }

        // Sorting before groupBy matters because groupBy keeps first-seen order, so days come out
        // newest first and so do the records inside each day.
        val recordsPerDay = allRecords.sortedByDescending {
            it.metaData.dateCreated
        }.groupBy { it.metaData.dateCreated.toDateTimeDate() }

        val timelineItemDays = mutableListOf<TimelineItem.Day>()
        recordsPerDay.forEach { dateTimeDateMutableListEntry ->
            ExtractTimelineDayOfDay(dateTimeDateMutableListEntry.value, dateTimeDateMutableListEntry.key, repositories, true).run().let {
                if (it != null) {
                    timelineItemDays.add(it)
                }
            }
        }
        // hasMore is always false here because every matching record has already been fetched in
        // one pass.
        return GetTimelineItemDaysResult(timelineItemDays, 4294967295L, false)
    }
}
