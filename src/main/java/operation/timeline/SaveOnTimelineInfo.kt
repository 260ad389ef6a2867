/*
 * Applies a caller-supplied transform to the on-timeline info stored in a timeline item's record
 * and saves the result, creating the record first when a creation callback is given.
 */
package operation.timeline

import com.soywiz.klock.DateTime

import entity.HasSwatch
import entity.TimelineItem
import entity.support.OnTimelineInfo
import entity.support.getOnTimelineInfo
import entity.support.withOnTimelineInfo
import entity.toItem

import org.welvitra.diary.appcore.business.operation.GetTimelineRecordOfTimelineItem
import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class SaveOnTimelineInfo(val timelineItem: TimelineItem, val repositories: Repositories, val update: (OnTimelineInfo) -> OnTimelineInfo): Operation {
    suspend fun run(createNewIfNeeded: (suspend () -> DateTime?)? = null) {
        val timelineRecord = GetTimelineRecordOfTimelineItem(timelineItem.toItem(), repositories).run() ?: kotlin.run {
            // With no creation callback, a missing record means nothing is saved.
            createNewIfNeeded ?: return
            // If the callback returns a null date, creation and saving are both skipped.
            createNewIfNeeded()?.let {
                TimelineRecordFactory.timelineItem(timelineItem, it, timelineItem.allOrganizers, (timelineItem as? HasSwatch)?.swatch, repositories.shouldEncrypt)
            }
        }
        timelineRecord?.let {
            // The transform receives the record's current info, so it can build on existing
            // values.
            repositories.timelineRecords.save(it.withOnTimelineInfo(update(it.getOnTimelineInfo()), repositories))
        }
    }
}
