/*
 * Applies a whiteboard move request in two independent passes and returns a Success result holding
 * the new UI elements plus before and after snapshots. The first pass records the stored positions
 * of the moved elements and hands them, with their target coordinates, to the receiver's
 * movedElements. The second pass shifts the unanchored endpoints of the listed connectors, saves
 * each one and rebuilds its UI form. A change event goes out for the parent of the first moved
 * element, and only when the first pass yields at least one element.
 */
package business.useCase

import component.architecture.UseCaseResult
import entity.Embedding
import entity.support.ui.UIEmbedding
import entity.support.whiteboard.WhiteboardElementData
import entity.toWhiteboardElementData
import entity.support.ui.toUIEmbedding
import kotlinx.coroutines.coroutineScope
import operation.embedding.SaveEmbedding
import org.welvitra.diary.appcore.entity.support.update

internal suspend fun WhiteboardUseCase.MoveElements.executeAsFlowBody(): UseCaseResult {
    // Turns the moved elements into their UI form.
    suspend fun movedElems(embeddings: List<Embedding.WhiteboardElement>): List<UIEmbedding.WhiteboardElement> = coroutineScope {
        // mapNotNull drops any embedding whose UI form is null or is not a whiteboard element.
        embeddings.mapNotNull { embedding ->
            embedding.toUIEmbedding(repositories) as? UIEmbedding.WhiteboardElement
        }
    }
    // Stays empty when there are no moves, so Success then carries no elements.
    var movedElements: List<UIEmbedding.WhiteboardElement> = emptyList()
    val updatedConnectorElements = mutableListOf<UIEmbedding.WhiteboardElement>()
    // Positions before the move, keyed by element id, returned as beforePositions.
    val movedPositions = mutableMapOf<String, Pair<Double, Double>>()
    // Connector data before and after the endpoint shift, keyed by element id.
    val originalData = mutableMapOf<String, WhiteboardElementData>()
    val updatedData_ = mutableMapOf<String, WhiteboardElementData>()

    if (moves.isNotEmpty()) {
        // If an id appears twice, associateBy keeps the last move for it.
        val movesById = moves.associateBy { it.elementId }
        val existing = repositories.embeddings.queryDeprecated(
            org.welvitra.diary.core.data.repository.OldQuerySpec(byIds = moves.map { it.elementId })
        )
        // Ids that are not found, or that are not whiteboard elements, are silently skipped.
        val elementsInMoves = existing
            .filterIsInstance<Embedding.WhiteboardElement>()
            .filter { movesById.containsKey(it.id) }
        elementsInMoves.forEach { embedding ->
            val data = embedding.toWhiteboardElementData()
            // A missing coordinate is recorded as 0.0, so an element with no x or y reports an
            // origin start.
            movedPositions[embedding.id] = (data.x ?: 0.0) to (data.y ?: 0.0)
        }
        // The target x and y of each move are repackaged as ElementMove keyed by id.
        movedElements = this.movedElements(elementsInMoves, movesById.mapValues { (_, move) -> WhiteboardUseCase.ElementMove(move.x, move.y) })
    }

    // Shifts the unanchored endpoints of the given connectors by their move delta.
    // Runs even when `moves` is empty.
    if (connectorEndpointMoves.isNotEmpty()) {
        val connectorMovesById = connectorEndpointMoves.associateBy { it.elementId }
        val existing = repositories.embeddings.queryDeprecated(
            org.welvitra.diary.core.data.repository.OldQuerySpec(byIds = connectorEndpointMoves.map { it.elementId })
        )
        val connectorElements = existing
            .filterIsInstance<Embedding.WhiteboardElement>()
            .filter { connectorMovesById.containsKey(it.id) }
        connectorElements.forEach { embedding ->
            val move = connectorMovesById.getValue(embedding.id)
            val data = embedding.toWhiteboardElementData()
            originalData[embedding.id] = data
            // An endpoint is shifted only when that side has no anchor.
            val newFromX = if (data.fromId == null && data.fromX != null) {
                data.fromX!! + move.deltaX
            } else data.fromX
            val newFromY = if (data.fromId == null && data.fromY != null) {
                data.fromY!! + move.deltaY
            } else data.fromY
            val newToX = if (data.toId == null && data.toX != null) {
                data.toX!! + move.deltaX
            } else data.toX
            val newToY = if (data.toId == null && data.toY != null) {
                data.toY!! + move.deltaY
            } else data.toY
            val updatedData = data.copy(
                fromX = newFromX,
                fromY = newFromY,
                toX = newToX,
                toY = newToY
            )
            updatedData_[embedding.id] = updatedData
            val updated = embedding.update(repositories) {
                this.whiteboardElementData = updatedData
            }
            // Each connector is saved inside the loop, so connectors saved before a later throw
            // stay saved.
            SaveEmbedding(
                entity = updated,
                repositories = repositories
            ).run()
            // A null UI form aborts the whole use case with NoSuchElementException.
            val reloaded = updated.toUIEmbedding(repositories) ?: throw NoSuchElementException()
            if (reloaded is UIEmbedding.WhiteboardElement) {
                updatedConnectorElements += reloaded
            } else {
                // error throws IllegalStateException, naming the connector id and the class it
                // actually got.
                error(
                    "MoveElements: expected WhiteboardElement for connector " +
                            "${embedding.id}, got ${reloaded::class.simpleName}"
                )
            }
        }
    }
    movedElements.firstOrNull()?.let { element ->
        org.welvitra.diary.core.component.EventBus.notifyEmbeddingsChangedForParent(element.parent.entity.id)
    }
    val updatedElements = movedElements.filterIsInstance<UIEmbedding.WhiteboardElement>()
    // The toList and toMap calls hand out copies, so the result does not share the mutable
    // collections built here.
    return WhiteboardUseCase.MoveElements.Success(
        elements = updatedElements,
        beforePositions = movedPositions,
        suppressUndoCommand = suppressUndoCommand,
        connectorUpdates = updatedConnectorElements.toList(),
        connectorBeforeData = originalData.toMap(),
        connectorAfterData = updatedData_.toMap()
    )
}
