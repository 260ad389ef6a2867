/*
 * Collects every descendant of one outline node in a note by asking the embeddings repository for
 * direct children and recursing into each child with a new instance of the same operation. Each
 * child is listed before its own descendants.
 */
package operation.outline

import data.repository.QuerySpec

import entity.Embedding
import entity.support.embedding.EmbeddingParent

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import ui.NodeFilter

class GetAllChildrenOfOutlineNode(
    val note: EmbeddingParent.Entity,
    val node: String,
    val repositories: Repositories
) : Operation {
    /**
     * processedNodes holds only the ids on the current descent path, because sibling branches
     * never share it.
     */
    suspend fun run(processedNodes: List<String> = listOf()): List<Embedding.OutlineNode> {
        val children: List<Embedding.OutlineNode> = repositories
            .embeddings
            .queryCast(
                QuerySpec
                    .outlineNodes(note, NodeFilter.DirectOfNode(node))
            )
        // Descend into every child concurrently; nodes already visited are skipped to avoid cycles
        return coroutineScope {
            children
                .map {
                    async {
                        if (it.id in processedNodes) emptyList() else {
                            // For node A with children B and C, where B has child D, the result is
                            // [B, D, C].
                            listOf(it).plus(GetAllChildrenOfOutlineNode(note, it.id, repositories).run(processedNodes.plus(it.id)))
                        }
                    }
                }
                .awaitAll()
                .flatten()
        }
    }
}
