/*
 * Saves each prepared id and embedding pair concurrently and returns the whiteboard elements in
 * input order.
 */
package business.useCase

import business.useCase.WhiteboardUseCase.AddElements
import entity.Embedding
import entity.support.ui.UIEmbedding
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun saveAddedElements(
    prepared: List<Pair<String, Embedding>>,
    useCase: AddElements,
) : List<UIEmbedding.WhiteboardElement> =
    coroutineScope {
        // If any save throws, coroutineScope cancels the remaining saves and rethrows; an empty
        // list yields an empty result.
        prepared.map { (newId, newEmbedding) ->
            async {
                saveAddedElement(
                    newEmbedding = newEmbedding,
                    useCase = useCase,
                    newId = newId,
                    )  }
        }.awaitAll() }
