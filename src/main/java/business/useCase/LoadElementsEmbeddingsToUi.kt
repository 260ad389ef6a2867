/*
 * Converts each embedding to UI form concurrently in the caller's scope, one async child per item;
 * awaitAll returns results in input order.
 */
package business.useCase

import entity.Embedding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async

internal class LoadElementsEmbeddingsToUi(
    private val embs: List<Embedding>,
    private val elements: WhiteboardUseCase.LoadElements
) {

    suspend operator fun invoke(scope: CoroutineScope) = embs
        .map { scope.async { LoadElementsEmbeddingToUi(it, elements)() } }
        .awaitAll()
}
