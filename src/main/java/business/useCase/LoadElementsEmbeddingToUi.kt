/*
 * Converts one Embedding to its UI form, using the repositories carried by the LoadElements use
 * case.
 */
package business.useCase

import entity.Embedding
import entity.support.ui.toUIEmbedding

internal class LoadElementsEmbeddingToUi(
    private val embedding: Embedding,
    private val elements: WhiteboardUseCase.LoadElements
) {

    suspend operator fun invoke() = embedding.toUIEmbedding(elements.repositories)
}
