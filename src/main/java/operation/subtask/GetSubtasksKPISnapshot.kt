/*
 * Computes a completion KPI snapshot for an objective from its direct subtask nodes. It queries
 * embeddings whose parent is the objective, converts each to a UI subtask node, and counts
 * completion. The count is wrapped as a children-based KPI.
 */
package operation.subtask

import data.repository.QuerySpec
import entity.Embedding
import entity.Objective
import entity.support.Item
import entity.support.embedding.toEmbeddingParent
import entity.support.ui.getCompletionCount
import entity.support.ui.toUISubtaskNode
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import ui.CompletableItemKPISnapshot
import value.CompletableItemKPIInfo
import value.KPICompletion

class GetSubtasksKPISnapshot(objective: Item<out Objective>, val repositories: Repositories): Operation {
    val objective = objective as Item<Objective>

    suspend fun run(): CompletableItemKPISnapshot {
        // Nodes that fail to convert come back null, are dropped by mapNotNull and so are left out
        // of the count.
        val subtasks = repositories.embeddings.queryCast<Embedding.SubtaskNode>(QuerySpec.subtaskNodesOfParent(objective.toEmbeddingParent()))
            .mapNotNull {
                it.toUISubtaskNode(repositories)
            }
        // Both components of the returned pair go to simpleCount in the same order.
        val countCompletion = subtasks.getCompletionCount()
        return CompletableItemKPISnapshot(
            info = CompletableItemKPIInfo.Children,
            completion = KPICompletion.simpleCount(countCompletion.first, countCompletion.second)
        )
    }
}
