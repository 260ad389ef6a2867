/*
 * Deletes the relationships of an entity found by four relationship queries, deleting each
 * returned record by its id, one at a time.
 */
package operation.relationship

import data.repository.QuerySpec
import entity.Entity
import entity.support.Item
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteRelationshipsOfDeletingEntity(val entity: Item<Entity>, val repositories: Repositories): Operation {

    suspend fun run() {
        repositories.relationships.apply {
            query(QuerySpec.relationshipsOfContainer(entity)).forEach {
                delete(it.id)
            }
            
            query(QuerySpec.mentionRelationshipsOfContent(entity)).forEach {
                delete(it.id)
            }

            // Unlike the other three queries, this one takes the bare id rather than the item.
            query(QuerySpec.subtaskLinksOfSubtask(entity.id)).forEach {
                delete(it.id)
            }

            query(QuerySpec.subtaskLinksOfLinkedItem(entity)).forEach {
                delete(it.id)
            }
        }
    }

}
