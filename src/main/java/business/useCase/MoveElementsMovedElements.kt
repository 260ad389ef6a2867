package business.useCase

import entity.Embedding
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIEmbedding
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import operation.embedding.SaveEmbedding
import org.welvitra.diary.appcore.entity.support.update

/**
 * `moved elements` body.
 *
 * For each element in [filtered], concurrently, look up the corresponding
 * `(x, y)` in [moveMap]. If present:
 *   1. Call [update] with a lambda that copies both `x` and `y` into the
 *      element's whiteboard data.
 *   2. Call [SaveEmbedding] to persist the updated embedding.
 *   3. Call [toUIEmbedding] to produce the result entry.
 *
 * If absent, or if the embedding has no UI form: contribute nothing.
 *
 * Throws on any failure of `update` or `SaveEmbedding`; no swallowing
 * at this layer.
 */
internal suspend fun WhiteboardUseCase.MoveElements.movedElements(
    filtered: List<Embedding.WhiteboardElement>,
    moveMap: Map<String, WhiteboardUseCase.ElementMove>
): List<UIEmbedding.WhiteboardElement> {
    // coroutineScope waits for every element; if one fails, the others are cancelled and that
    // exception is rethrown.
    return coroutineScope {
        // Results keep the order of filtered, with skipped elements dropped.
        filtered.map { element ->
            async {
                // An element with no entry in moveMap yields null, which filterNotNull removes.
                val move = moveMap[element.id] ?: return@async null
                val updatedEmbedding = element.update(repositories) {
                    val we = this.whiteboardElementData
                        ?: throw IllegalArgumentException("MoveElements: null whiteboardElementData for element ${element.id}")
                    this.whiteboardElementData = we.copy(
                        x = move.x, y = move.y
                    )
                }
                SaveEmbedding(updatedEmbedding, repositories).run()
                val fresh = updatedEmbedding
                val uiEmbedding = fresh.toUIEmbedding(repositories)
                    ?: return@async null
                uiEmbedding as? UIEmbedding.WhiteboardElement
                    ?: error("MoveElements: expected WhiteboardElement, got ${uiEmbedding::class.simpleName}")
            }
        }.awaitAll().filterNotNull()
    }
}
