package operation.whiteboard

import data.repository.QueryCondition
import data.repository.QuerySpec

import entity.Embedding

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 * After a delete/cut, any whiteboard group left with ≤ 1 remaining member
 * is dissolved — the remaining members' group membership is cleared and the
 * group record is deleted.
 *
 * Each affected group is checked independently.
 */
class AutoUngroupAfterDelete(
    /** Group ids whose membership the caller just modified via delete/cut. */
    val affectedGroupIds: Set<String>,
    val repositories: Repositories,
    /**
     * Elements to scan for remaining membership. When the caller already
     * fetched the current elements, pass them here to avoid a second
     * repository query. Null means "query on demand".
     */
    val allElements: List<Embedding.WhiteboardElement>? = null
) : Operation {
    suspend fun run() {
        if (affectedGroupIds.isEmpty()) return
        for (groupId in affectedGroupIds.toList()) {
            // A supplied list is filtered in memory; otherwise the repository is queried by
            // wb_group_id, keeping only whiteboard elements.
            val remaining = allElements
                ?.filter { it.groupId == groupId }
                ?: repositories.embeddings
                    .query(QuerySpec.and(QueryCondition.equal("wb_group_id", groupId)))
                    .filterIsInstance<Embedding.WhiteboardElement>()
            // Zero members also dissolves the group, so its record is still deleted.
            if (remaining.size <= 1) {
                // No point keeping a 1-member group alive — dissolve it.
                ClearGroupMembership(groupId, repositories).run(remaining)
                // The group record lives in the embeddings repository under the group id.
                repositories.embeddings.delete(groupId)
            }
        }
    }
}
