/*
 * Saves a subtask link between a subtask id and an item only if no record with the same id exists,
 * so repeated calls store at most one link.
 */
package operation.relationship

import entity.Entity
import entity.EntityMetaData
import entity.Relationship
import entity.support.Item
import operation.UpdateEntityResult
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class SaveSubtaskLink(val subtask: String, val linkedItem: Item<Entity>, val repositories: Repositories) : Operation {

    suspend fun run(): UpdateEntityResult {
        // For example, subtask "a" and item id "b" give "subtaskLink-a-b", the same id
        // DeleteSubtaskLink builds.
        val id = "subtaskLink-$subtask-${linkedItem.id}"
        val relationship = repositories.relationships.getItem(id)
        if (relationship != null) return UpdateEntityResult.empty()
        else {
            val link = Relationship.SubtaskLink(
                    id = id,
                    metaData = EntityMetaData.newEntity(repositories.shouldEncrypt),
                    subtask = subtask,
                    linkedItem = linkedItem
            )
            repositories.relationships.save(link)
            // Both paths return an empty result, so callers cannot tell a new link from an
            // existing one.
            return UpdateEntityResult.empty()
        }
    }
}
