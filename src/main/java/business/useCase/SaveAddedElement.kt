/*
 * Saves one new embedding through SaveEmbedding, then rebuilds it as a UI embedding and requires a
 * WhiteboardElement, throwing IllegalStateException naming the id or the actual class otherwise.
 */
package business.useCase

import business.useCase.WhiteboardUseCase.AddElements
import entity.Embedding
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIEmbedding
import operation.embedding.SaveEmbedding

internal suspend fun saveAddedElement(
    newEmbedding: Embedding,
    useCase: AddElements,
    newId: String,
): UIEmbedding.WhiteboardElement {
    SaveEmbedding(newEmbedding, useCase.repositories).run()
    val ui = newEmbedding.toUIEmbedding(useCase.repositories) ?: error(
        "AddElements: toUIEmbedding returned empty for saved element $newId"
    )
    // Any other UIEmbedding subtype is treated as an error, not returned as null.
    return ui as? UIEmbedding.WhiteboardElement
                        ?: error(
                            "AddElements: expected WhiteboardElement, got ${ui::class.simpleName}",
                        )
}
