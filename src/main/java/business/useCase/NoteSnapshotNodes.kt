/*
 * Loads the outline nodes directly under a note's root, then converts each one to its UI form
 * concurrently within the caller's coroutine scope.
 */
package business.useCase

import data.repository.QuerySpec
import entity.Embedding
import entity.support.embedding.toEmbeddingParent
import entity.support.ui.UIEmbedding
import entity.support.ui.UINote
import entity.support.ui.toUIEmbeddingOutlineNode
import entity.toItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ui.NodeFilter
import value.UIOutlineNodeId

internal suspend fun CoroutineScope.noteSnapshotNodes(note: SnapshotUseCase.NewForNote, uiNote: UINote): List<UIEmbedding.OutlineNode?> {
    val repositories = note.repositories
    // uiNote must be an outline note, because any other subtype makes the cast throw before the
    // query runs.
    return repositories.embeddings.queryCast<Embedding.OutlineNode>(
        QuerySpec.outlineNodes(
            (uiNote as UINote.Outline).entity.toItem().toEmbeddingParent(),
            NodeFilter.DirectOfRoot
        )
    )
        .map { async {
            // Each conversion runs in its own async child, and awaitAll keeps the query's order
            // but fails if any conversion fails.
            it.toUIEmbeddingOutlineNode(
                repositories,
                true,
                emptyList<UIOutlineNodeId.Mirror.Root>(),
                emptyList()
            )
        } }.awaitAll()
}
