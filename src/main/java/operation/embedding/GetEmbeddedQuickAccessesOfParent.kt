/*
 * Lists the parent's quick-access embeddings in the order given by sortByOrder. runForUI converts
 * each one to a UI model through the repositories and drops those whose conversion returns null,
 * keeping the sorted order.
 */
package operation.embedding

import data.repository.QuerySpec

import entity.Embedding
import entity.Entity
import entity.support.Item
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIEmbeddingNote

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

import utils.sortByOrder

class GetEmbeddedQuickAccessesOfParent(
    val parent: Item<Entity>,
    val repositories: Repositories
): Operation {

    suspend fun run(): List<Embedding.QuickAccess> {
        return repositories.embeddings
            .queryCast<Embedding.QuickAccess>(QuerySpec.embeddingQuickAccessesOfParent(parent))
            .sortByOrder()
    }

    suspend fun runForUI(): List<UIEmbedding.QuickAccess> {
        return run().mapNotNull {
            it.toUIEmbeddingNote(repositories)
        }
    }
}
