/*
 * Deletes every embedding that QuerySpec.embeddingsOfEntity matches for the parent, running one
 * DeleteEmbedding per result in query order. An empty query result deletes nothing.
 */
package operation.embedding

import data.repository.QuerySpec

import entity.Entity
import entity.support.Item

import org.welvitra.diary.appcore.business.operation.DeleteEmbedding
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteEmbeddingsOfParent(
    val parent: Item<Entity>,
    val repositories: Repositories
): Operation {

    suspend fun run() {
        repositories.embeddings
            .query(QuerySpec.embeddingsOfEntity(parent))
            .forEach {
                DeleteEmbedding(it.id, repositories).run()
            }
    }
}
