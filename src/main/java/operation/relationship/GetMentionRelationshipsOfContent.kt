/*
 * Returns the mention relationships of a content item by querying the relationship repository and
 * casting the results to Relationship.Mention.
 */
package operation.relationship

import data.repository.QuerySpec
import entity.Entity
import entity.Relationship
import entity.support.Item
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetMentionRelationshipsOfContent(val item: Item<Entity>, val repositories: Repositories): Operation {

    suspend fun run(): List<Relationship.Mention> {
        return repositories.relationships.queryCast(QuerySpec.mentionRelationshipsOfContent(item))
    }

}
