/*
 * Operation that, when run, announces a changed entity through the EventBus.
 */
package operation

import entity.Comment
import entity.Entity
import entity.toItem
import entity.support.toItem

import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class NotifyItemChanged(val item: Entity, val repositories: Repositories): Operation {
    suspend fun run() {
        // A comment also reports its timeline record, turned into an item with
        // TimelineRecordModel, in one notifyItemsChanged call; any other entity is reported alone.
        if (item is Comment) EventBus.notifyItemsChanged(item.toItem(), item.timelineRecord.toItem(TimelineRecordModel))
        else EventBus.notifyItemChanged(item)
    }
}
