package business.useCase

import component.architecture.UseCaseResult
import operation.whiteboard.UpdateWhiteboardElement

internal suspend fun WhiteboardUseCase.UpdateEmbeddingOrder.runUpdateEmbeddingOrder(): UseCaseResult? {
    // Set inside the lambda before the order is overwritten; stays 0.0 if the lambda never runs.
    var previousOrder = 0.0
    val result = UpdateWhiteboardElement(
        elementId = elementId,
        repositories = repositories,
        updateElementData = { embedding, _ ->
            previousOrder = embedding.order
            embedding.order = newOrder
        },
        useTag = "UpdateEmbeddingOrder",
    ).run() ?: return null

    // afterOrder is the requested newOrder, not read back from the embedding.
    return WhiteboardUseCase.UpdateEmbeddingOrder.Success(
        afterUI = result.afterUI,
        beforeOrder = previousOrder,
        afterOrder = newOrder,
        noOp = result.noOp
    )
}
