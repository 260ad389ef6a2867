package business.useCase

import component.architecture.UseCaseResult
import entity.Embedding
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIEmbedding
import entity.toWhiteboardElementData

/**
 * Implements [WhiteboardUseCase.MoveElement].
 *
 * Sets the new x and y on the element's whiteboard data, then returns
 * [WhiteboardUseCase.MoveElement.Success] with the updated UIEmbedding.WhiteboardElement
 * and the element's previous coordinates (missing ones count as 0.0).
 *
 * **Returns null** if the embedding is not found or has no UI form.
 * Throws if the UI form is not a UIEmbedding.WhiteboardElement.
 */
internal suspend fun WhiteboardUseCase.MoveElement.executeMove(): UseCaseResult? {
    // Read the current element data to keep the previous coordinates
    val embedding: Embedding.WhiteboardElement = repositories.embeddings.getItemCast(elementId)
        ?: return null
    val oldData = embedding.toWhiteboardElementData()
    // A missing coordinate is reported as 0.0, so callers cannot tell an unset position from the
    // origin.
    val oldX = oldData.x ?: 0.0
    val oldY = oldData.y ?: 0.0

    // Copy the element data with the new coordinates
    val updated = embedding.updateData(repositories) {
        // copy keeps every other field of the element data and replaces only x and y.
        it.copy(x = x, y = y)
    }
    val uiEmbedding = updated.toUIEmbedding(repositories)
        ?: return null
    // A non-whiteboard UI form throws, unlike a missing embedding or UI form, which returns null.
    val uiElement = uiEmbedding as? UIEmbedding.WhiteboardElement
        ?: error("MoveElement: expected WhiteboardElement, got ${uiEmbedding::class.simpleName}")
    return WhiteboardUseCase.MoveElement.Success(uiElement, oldX, oldY)
}
