/*
 * Resets each Subtask embedding that GetSubtasksOfParent finds under the parent to the on-due
 * state with empty rich content, then saves them.
 */
package operation.subtask

import entity.Embedding
import entity.Entity
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.RichContent
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class ResetSubtasksOfParent(val parent: Item<Entity>, val repositories: Repositories): Operation {

    suspend fun run() {
        val embeddings = GetSubtasksOfParent(parent, repositories).runForEntitiesIncludingChildren(true)
        // The type filter drops other subtask-node kinds from the lookup, so only Subtask
        // embeddings are changed, and all of them are written back in one save call.
        repositories.embeddings.save(
            embeddings.filterIsInstance<Embedding.SubtaskNode.Subtask>()
                .map { embedding ->
                    embedding.update(repositories) {
                        completableItemState = CompletableItemState.OnDue
                        richContent2 = RichContent.empty()
                    }
                }
        )
    }
}
