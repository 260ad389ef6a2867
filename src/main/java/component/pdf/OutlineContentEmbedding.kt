/*
 * Holds one outline node and, when invoked, converts it to its UI form with shallow recursion and
 * no mirror path or parent ids, giving null when no UI node results; the call matches
 * ContentNodeEmbedding.
 */
package component.pdf

import entity.Embedding
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIEmbeddingOutlineNode
import org.welvitra.diary.core.data.Repositories

internal class OutlineContentEmbedding(private val node: Embedding.OutlineNode, private val repositories: Repositories) {
    suspend operator fun invoke(): UIEmbedding.OutlineNode? {
        return node.toUIEmbeddingOutlineNode(repositories, shallowRecursionOnly = true, mirrorPath = listOf(), parentIds = listOf())
    }
}
