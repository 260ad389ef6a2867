/*
 * Pushes new on-timeline info onto the timeline record it names and reports the affected items.
 * Records backed by a timeline item go through the timeline item save. Plain entries are updated
 * and saved directly.
 */
package operation.timeline

import entity.TimelineItem
import entity.TimelineRecord
import entity.support.OnTimelineInfo
import entity.support.withOnTimelineInfo
import entity.toItem

import operation.SaveTimelineItemOperation
import operation.UpdateEntityResult

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.operation.Operation

class UpdateExistingOnTimelineInfoOfTimelineRecordAndItsContent(val onTimelineInfo: OnTimelineInfo, val repositories: Repositories): Operation {
    suspend fun run(): UpdateEntityResult {
        // An unknown record gives an empty result, not an error.
        val timelineRecord = repositories.timelineRecords.getItem(onTimelineInfo.timelineEntry) ?: return UpdateEntityResult()
        when (timelineRecord) {
            is TimelineRecord.TimelineItem -> return repositories.getItem(timelineRecord.timelineItem)?.let { SaveTimelineItemOperation(it as TimelineItem, onTimelineInfo,  repositories).run() } ?: UpdateEntityResult()
            is TimelineRecord.Entry -> {
                // Plain entries hold the info themselves, so only the record needs saving.
                timelineRecord.withOnTimelineInfo(onTimelineInfo, repositories).let {
                    repositories.timelineRecords.save(it)
                }
            }
        }
        // Only the entry branch gets here, where the item cast yields null, so the list holds just
        // the record's own item.
        return UpdateEntityResult(listOfNotNull((timelineRecord as? TimelineRecord.TimelineItem)?.timelineItem, timelineRecord.toItem()))
    }
}
