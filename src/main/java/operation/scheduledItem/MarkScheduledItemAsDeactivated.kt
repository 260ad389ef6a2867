/*
 * Dismisses a scheduled item. It resolves the identifier to a stored or scheduler-anticipated
 * item, sets its state to Dismissed, clears subtasks and subtask snapshots, and saves it. It
 * returns null without saving anything when the identifier resolves to no item.
 */
package operation.scheduledItem

import entity.support.ScheduledItemIdentifier
import entity.support.calendarPin.CalendarItemState
import entity.toItem
import operation.SaveEntity
import operation.UpdateEntityResult
import operation.search.DeleteEntityIndex
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class MarkScheduledItemAsDeactivated(
    val dateItem: ScheduledItemIdentifier,
    val repositories: Repositories
) : Operation {

    suspend fun run(): UpdateEntityResult? {
        val item = GetScheduledItemFromIdentifier(dateItem, repositories).run() ?: return null
        return with(item) {
            SaveEntity(update(repositories) {
                this.state = CalendarItemState.Dismissed
                this.subtasks = listOf()
                this.subtaskSnapshots = listOf()
            }, repositories).run().also {
                // Runs after the save inside `also`, so removing the search index entry does not
                // change the returned save result.
                DeleteEntityIndex(item.toItem(), repositories).run()
            }
        }
    }
}
