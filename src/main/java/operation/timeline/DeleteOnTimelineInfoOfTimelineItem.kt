/*
 * Removes a timeline item's timeline record together with its comments, and does nothing when the
 * item has no record.
 */
package operation.timeline

import entity.Entity
import entity.support.Item

import org.welvitra.diary.appcore.business.operation.DeleteCommentsOfTimelineRecord
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteOnTimelineInfoOfTimelineItem(timelineItem: Item<out Entity>, val repositories: Repositories): Operation {

    /**
     * The unchecked cast widens the out-projected item to Item<Entity> for
     * GetTimelineItemForEntity.
     */
    val timelineItem = timelineItem as Item<Entity>
    suspend fun run() {
        val record = GetTimelineItemForEntity(timelineItem, repositories).run() ?: return
        DeleteCommentsOfTimelineRecord(record.id, repositories).run()
        repositories.timelineRecords.delete(record.id)
    }
}
