/*
 * Holds one outline node and, when invoked, converts it to its UI form through the repositories,
 * returning null when no UI node results.
 */
package component.pdf

import entity.Embedding
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIEmbeddingOutlineNode
import org.welvitra.diary.core.data.Repositories

internal class ContentNodeEmbedding(private val node: Embedding.OutlineNode, private val repositories: Repositories) {
    suspend operator fun invoke(): UIEmbedding.OutlineNode? {
        // Converts with shallow recursion and empty mirrorPath and parentIds lists.
        return node.toUIEmbeddingOutlineNode(repositories, shallowRecursionOnly = true, mirrorPath = listOf(), parentIds = listOf())
    }
}
