/*
 * Converts every raw embedding to UI form concurrently, one async child per item in the caller's
 * scope, all sharing one version-key use case; awaitAll keeps input order.
 */
package business.useCase

import entity.Embedding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class LoadElementsWithVersionKeyUis(
    private val rawEmbeddings: List<Embedding>,
    private val key: WhiteboardUseCase.LoadElementsWithVersionKey,
) {

    suspend operator fun invoke(scope: CoroutineScope) = rawEmbeddings
        .map { scope.async { LoadElementsWithVersionKeyToUi(it, key)() } }
        .awaitAll()
}
