package business.useCase

import entity.Embedding
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIEmbedding
import operation.embedding.SaveEmbedding
import org.welvitra.diary.appcore.entity.support.update

/**
 * Applies the element's move, saves it and returns its UI form,
 * or null when the element has no move or no UI form.
 */
internal suspend fun WhiteboardUseCase.MoveElements.findMovedElement(
    moveMap: Map<String, WhiteboardUseCase.ElementMove>,
    embedding: Embedding.WhiteboardElement,
): UIEmbedding.WhiteboardElement? {
    val move = moveMap[embedding.id] ?: return null
    // Only x and y change; missing whiteboard data throws rather than skipping.
    val updated = embedding.update(repositories) {
        this.whiteboardElementData =
            requireNotNull(this.whiteboardElementData) {
                "MoveElements: null whiteboardElementData for element ${embedding.id}"
            }
                .copy(x = move.x, y = move.y)
    }
    // Saved before UI conversion, so the move persists even when null is returned.
    SaveEmbedding(updated, repositories).run()
    // Any UI type other than WhiteboardElement throws.
    return when (val ui = updated.toUIEmbedding(repositories)) {
        is UIEmbedding.WhiteboardElement -> ui
        null -> null
        else -> error("MoveElements: expected WhiteboardElement, got ${ui::class.simpleName}")
    }
}
