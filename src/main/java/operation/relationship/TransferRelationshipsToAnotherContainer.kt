/*
 * Moves the relationships found by the container query for one item to another item by setting
 * each one's container and saving the whole list in one call. The result reports both containers
 * and RelationshipModel as updated.
 */
package operation.relationship

import data.repository.QuerySpec
import entity.Entity
import entity.support.Item
import operation.UpdateEntityResult
import org.welvitra.diary.appcore.entity.support.RelationshipModel
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class TransferRelationshipsToAnotherContainer(
        val fromContainer: Item<Entity>,
        val toContainer: Item<Entity>,
        val repositories: Repositories
) : Operation {

    suspend fun run(): UpdateEntityResult {
        val relationshipRepository = repositories.relationships
        val newRelationships = relationshipRepository.query(QuerySpec.relationshipsOfContainer(fromContainer)).map {
            // The value returned by update, not the queried record, goes into the list that gets
            // saved.
            it.update(repositories) { container = toContainer }
        }
        // If the query finds nothing, an empty list is saved and both containers are still
        // reported.
        relationshipRepository.save(newRelationships)
        return UpdateEntityResult(
                listOf(fromContainer, toContainer),
                listOf(RelationshipModel)
        )
    }

}
