/*
 * Holds the result of marking a scheduled item done: the item (possibly null), the database update
 * outcome and an optional completion remote action.
 */
package operation.scheduledItem

import entity.ScheduledItem
import operation.UpdateEntityResult
import org.welvitra.diary.core.remoteAction.RemoteAction

data class MarkScheduledItemAsDoneResult(val item: ScheduledItem?, val updateDatabaseResult: UpdateEntityResult, val completionRemoteAction: RemoteAction? = null)
