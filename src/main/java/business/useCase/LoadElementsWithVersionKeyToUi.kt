/*
 * Converts one Embedding to its UI form, using the repositories carried by the
 * LoadElementsWithVersionKey use case.
 */
package business.useCase

import entity.Embedding
import entity.support.ui.toUIEmbedding

internal class LoadElementsWithVersionKeyToUi(
    private val embedding: Embedding,
    private val key: WhiteboardUseCase.LoadElementsWithVersionKey,
) {

    suspend operator fun invoke() = embedding.toUIEmbedding(key.repositories)
}
