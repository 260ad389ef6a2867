package operation.scheduledItem

import entity.support.ScheduledItemSubtask
import operation.UpdateEntityResult
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import utils.replaceOrAdd

/**
 * Puts [subtask] into the subtasks of scheduled item [scheduledItem], replacing the one with the
 * same id or appending it, and saves the item. A missing item saves nothing and gives an empty
 * result.
 */
class SaveSubtask(val subtask: ScheduledItemSubtask, val scheduledItem: String, val repositories: Repositories) : Operation {
    suspend fun run(): UpdateEntityResult {
        val item = repositories.scheduledItems.getItem(scheduledItem) ?: return UpdateEntityResult.empty()
        val updated = item.update(repositories) {
            subtasks = subtasks.replaceOrAdd({ it.id == subtask.id }, { subtask })
        }
        return SaveScheduledItem(updated, repositories).run()
    }
}
