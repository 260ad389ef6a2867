/*
 * Builds the ancestor chain of an embedding as UI items, outermost first, by following parent
 * links through the repositories. Subtask nodes climb parent entities until one is not a subtask
 * node. Outline nodes climb parent outline nodes, then prepend the item that owns the topmost one.
 * A repeated entry stops the walk and is logged. A missing parent yields null, which the extension
 * below turns into an empty list.
 */
package operation.subtask

import entity.Embedding
import entity.Entity
import entity.support.UIItem
import entity.support.toUIItem
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.operation.Operation
import utils.mapToStringJoinByCommaNewLine

class GetParentPath(val embedding: Embedding, val repositories: Repositories): Operation {

    suspend fun run(): List<UIItem.Valid<out Entity>>? {
        // Whiteboard elements and any other kind have no path here, so callers of getParentPath
        // get an empty list for them.
        return when (embedding) {
            is Embedding.SubtaskNode -> runForSubtaskNode(embedding)
            is Embedding.OutlineNode -> runForOutlineNode(embedding)
            is Embedding.WhiteboardElement -> null
            else -> null
        }
    }

    /**
     * Each call prepends the node's parent, so soFar runs from outermost to nearest: for node N
     * under section S under objective O, the first call gives [S] and recursing on S gives [O, S],
     * which is returned because O is not a subtask node.
     */
    private suspend fun runForSubtaskNode(node: Embedding.SubtaskNode, soFar: List<UIItem.Valid<out Entity>> = emptyList()): List<UIItem.Valid<out Entity>>? {
        val parent = repositories.getItem(node.parent.entity) ?: return null
        val result = listOf(parent.toUIItem()) + soFar
        val dedup = result.distinct()
        return when {
            // A repeated entry means the parent links form a loop, so the walk stops and returns
            // what it has instead of recursing forever.
            dedup.size != result.size -> {
                logException(IllegalStateException("GetParentPath runForSubtaskNode: error, recursive parentPath: ${result.mapToStringJoinByCommaNewLine { it.item.id }}\nfor embedding: ${embedding.id}"))
                result
            }
            parent is Embedding.SubtaskNode -> runForSubtaskNode(parent, result)
            else -> result
        }
    }

    private suspend fun runForOutlineNode(node: Embedding.OutlineNode, soFar: List<UIItem.Valid<out Entity>> = emptyList()): List<UIItem.Valid<out Entity>>? {
        val parentNodeId = node.parentNode
        val path = if (parentNodeId == null) {
            //parent is root node, parent must be an item
            soFar
        } else {
            //parent is outline node
            val parentNode = repositories.embeddings.getItemCast<Embedding.OutlineNode>(parentNodeId) ?: return null
            val withParentNode = listOf(parentNode.toUIItem()) + soFar
            // On a loop the recursion stops, and the owning item of the current node is still
            // prepended below.
            if (withParentNode.distinct().size != withParentNode.size) {
                logException(IllegalStateException("GetParentPath runForOutlineNode: error, recursive parentPath: ${withParentNode.mapToStringJoinByCommaNewLine { it.item.id }}\nfor embedding: ${embedding.id}"))
                withParentNode
            } else {
                return runForOutlineNode(parentNode, withParentNode)
            }
        }
        // Reached only at the topmost outline node or after a loop; a missing owning item makes
        // the whole path null.
        val parent = repositories.getItem(node.parent.entity) ?: return null
        return listOf(parent.toUIItem()) + path
    }
}

/**
 * The parent path of [embedding], outermost first; empty when it has none or a parent is missing.
 */
suspend fun Repositories.getParentPath(embedding: Embedding): List<UIItem.Valid<Entity>> = GetParentPath(embedding, this).run() ?: emptyList()

@JvmName("getParentPathOf")
suspend fun getParentPath(repositories: Repositories, embedding: Embedding): List<UIItem.Valid<Entity>> = repositories.getParentPath(embedding)
