/*
 * Wraps one collection item with the repositories its conversion needs, so invoking the instance
 * builds its UI form on demand.
 */
package component.pdf

import entity.Embedding
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIEmbeddingNoteItem
import org.welvitra.diary.core.data.Repositories

internal class ActiveItemEmbedding(
    private val item: Embedding.CollectionItem,
    private val repositories: Repositories
) {
    /**
     * Suspends while the item is converted through the repositories.
     */
    suspend operator fun invoke(): UIEmbedding.CollectionItem {
        return item.toUIEmbeddingNoteItem(repositories)
    }
}
