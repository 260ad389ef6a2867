/*
 * Syncs a container's stored mention relationships with the entities it currently mentions: stale
 * mentions are deleted one by one, then a mention is built for every current entity and all are
 * saved in one call.
 */
package operation.relationship

import data.repository.QuerySpec
import entity.Entity
import entity.Relationship
import entity.entityData.RelationshipData
import entity.mentionedEntities
import entity.toItem
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class UpdateRelationshipsOfContainer(val container: Entity, val repositories: Repositories): Operation {

    suspend fun run() {
        // Read once so the stale-mention filter and the rebuild below work from the same set.
        val mentionedEntities = container.mentionedEntities
        
        repositories.relationships.queryCast<Relationship.Mention>(QuerySpec.mentionRelationshipsOfContainer(container.toItem()))
                .filter { !mentionedEntities.contains(it.item) }
                .forEach { repositories.relationships.delete(it.id) }

//        newly mentioned
        mentionedEntities.map { RelationshipData.mention(it, container.toItem()).toEntity(null, repositories) }
                .apply { repositories.relationships.save(this) }
    }

}
