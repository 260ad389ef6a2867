/*
 * Sets an element's embedding order to newOrder through UpdateWhiteboardElement, returning a
 * Success with old and new order.
 */
package business.useCase

import component.architecture.UseCaseResult
import operation.whiteboard.UpdateWhiteboardElement

internal suspend fun WhiteboardUseCase.UpdateEmbeddingOrder.runUpdateEmbeddingOrder(): UseCaseResult? {
    // Filled by mutate just before it overwrites the order; keeps 0.0 if mutate never runs.
    var previousOrder = 0.0
    val result = UpdateWhiteboardElement(
        elementId = elementId,
        repositories = repositories,
        mutate = { embedding, _ ->
            previousOrder = embedding.order
            embedding.order = newOrder
        },
        callSiteName = "UpdateEmbeddingOrder",
    ).run() ?: return null

    return WhiteboardUseCase.UpdateEmbeddingOrder.Success(
        element = result.afterUI,
        previousOrder = previousOrder,
        newOrder = newOrder,
        noOp = result.noOp
    )
}
