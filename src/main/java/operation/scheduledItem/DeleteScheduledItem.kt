/*
 * Deletes a scheduled item and what depends on it, running two arms at once inside one coroutine
 * scope. One arm clears the item's timeline info using only the id. The other loads the item,
 * removes its relationships and search index, and then deletes the item. The two results are added
 * together into one UpdateEntityResult.
 */
package operation.scheduledItem

import entity.ScheduledItem
import entity.mentionedEntities
import entity.support.toItem
import entity.toItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import operation.UpdateEntityResult
import operation.relationship.DeleteRelationshipsOfDeletingEntity
import operation.search.DeleteEntityIndex
import operation.timeline.DeleteOnTimelineInfoOfTimelineItem
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteScheduledItem(val id: String, val repositories: Repositories): Operation {
    suspend fun run(): UpdateEntityResult = coroutineScope {
        // This arm needs only the id, so it runs whether or not the item is still stored.
        val armA = async {
            // delete on timelineInfo of timeline item
            DeleteOnTimelineInfoOfTimelineItem(id.toItem(ScheduledItemModel), repositories).run()
            UpdateEntityResult.empty()
        }
        val armB = async {
            // A missing item skips every deletion in this arm and contributes an empty result.
            repositories.scheduledItems.getItem(id)?.let { scheduledItem ->
                // delete relationships
                DeleteRelationshipsOfDeletingEntity(scheduledItem.toItem<ScheduledItem>(), repositories).run()
                // delete search index
                DeleteEntityIndex(id.toItem(ScheduledItemModel), repositories).run()
                // delete scheduled item
                repositories.scheduledItems.delete(id)

                // return entities on relationships
                UpdateEntityResult.items(scheduledItem.mentionedEntities + scheduledItem.toItem<ScheduledItem>())
            } ?: UpdateEntityResult.empty()

        }
        // Because of coroutineScope, a failure in either arm cancels the other arm and is rethrown
        // here.
        armA.await() + armB.await()

    }

}
