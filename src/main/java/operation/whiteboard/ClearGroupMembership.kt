package operation.whiteboard

import data.repository.QueryCondition
import data.repository.QuerySpec

import entity.Embedding

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 * Takes every member out of the group: each element whose groupId is this group gets groupId null
 * and is saved. The group record itself is left to the caller.
 */
class ClearGroupMembership(val groupId: String, val repositories: Repositories) : Operation {

    /**
     * members: the group's elements when the caller already has them; null queries them by
     * wb_group_id.
     */
    suspend fun run(members: List<Embedding.WhiteboardElement>? = null) {
        val elements = members ?: repositories.embeddings
            .query(QuerySpec.and(QueryCondition.equal("wb_group_id", groupId)))
            .filterIsInstance<Embedding.WhiteboardElement>()
        elements.filter { it.groupId == groupId }.forEach { element ->
            UpdateWhiteboardElement(element.id, repositories, { embedding, data ->
                embedding.whiteboardElementData = data.copy(groupId = null)
            }, "ClearGroupMembership").run()
        }
    }
}
