/*
 * Converts timeline records into UI records, keeping the input order. Entry records are always
 * converted; timeline-item records are converted only for the models listed below and are dropped
 * otherwise. The detailed flag is passed to each conversion, and the optional filter then decides
 * which converted records are kept.
 */
package operation.timeline

import entity.TimelineRecord
import entity.support.ui.UITimelineRecord
import entity.support.ui.toUITimelineRecord

import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class ExtractNonHabitTimelineRecords(val entries: List<TimelineRecord>, val repositories: Repositories, val detailed: Boolean = false, val filter: ((UITimelineRecord) -> Boolean)? = null): Operation {
    suspend fun run(): List<UITimelineRecord> {
        val list = mutableListOf<UITimelineRecord>()
        entries.forEach { record ->
            val r = when (record) {
                is TimelineRecord.Entry -> {
                    record.toUITimelineRecord(repositories, detailed)
                }
                is TimelineRecord.TimelineItem -> {
                    // Only timeline items of these models are kept
                    val model = record.timelineItem.model
                    // For example, an item whose model is none of these six becomes null here and
                    // never reaches the filter.
                    if (model is NoteModel || model is TaskModel || model is TrackingRecordModel || model is ScheduledItemModel || model is SnapshotModel || model is GoalModel) {
                        record.toUITimelineRecord(repositories, detailed)
                    } else {
                        null
                    }
                }
            }
            // A null filter keeps every converted record; otherwise only records for which it
            // returns true are added.
            r?.let { re ->
                if (filter == null || filter.invoke(re)) {
                    list.add(re)
                }
            }
        }
        return list
    }
}
