/*
 * Duplicates non-connector elements by starting one async duplicateWhiteboardElement call per
 * element in the given scope and then awaiting them all. The results keep the order of
 * nonConnectors, and a failure in any call makes awaitAll throw.
 */
package business.useCase

import entity.Embedding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** Duplicate all non-connector elements in parallel and return their results. */
internal suspend fun duplicateNonConnectors(
    scope: CoroutineScope,
    nonConnectors: List<Embedding.WhiteboardElement>,
    idMapping: Map<String, String>,
    nonConnectorZIndexById: Map<String, Int>,
    elements: WhiteboardUseCase.DuplicateElements,
    offset: Double,
    groupIdRemap: Map<String, String>,
): List<WhiteboardUseCase.DuplicateElements.DuplicateResult> =
    with(scope) {
        // Every call is started before awaitAll is reached, so the calls run together instead of
        // one after another.
        nonConnectors.map { element ->
            async { duplicateWhiteboardElement(idMapping, element, nonConnectorZIndexById, elements, offset, groupIdRemap) }
        }.awaitAll()
    }
