/*
 * Refreshes the subtasks of every calendar session that mentions the given subtask and is
 * currently on due, then joins the per-session update results into one.
 */
package operation.subtask

import entity.support.CompletableItemState
import operation.UpdateEntityResult
import operation.join
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class FindAndRefreshSubtasksForOnDueCalendarSessions(val subtask: String, val repositories: Repositories) : Operation {
    suspend fun run(): UpdateEntityResult {
        // Sessions in any other completable state are left unchanged.
        val onDueCalendarSessions = FindCalendarSessionsWithSubtask(subtask, repositories).run().filter { it.completableState is CompletableItemState.OnDue }
        val results = onDueCalendarSessions.map { RefreshScheduledItemSubtasks(it, repositories).run() }
        return results.join()
    }
}
