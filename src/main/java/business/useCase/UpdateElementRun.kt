/*
 * UpdateElement use case: UpdateWhiteboardElement runs the mutate lambda, which sets the
 * embedding's element data to update(element), and its result becomes a Success.
 */
package business.useCase

import component.architecture.UseCaseResult
import operation.whiteboard.UpdateWhiteboardElement

internal suspend fun WhiteboardUseCase.UpdateElement.runUpdateElement(): UseCaseResult? {
    // A null run result propagates as null, skipping Success.
    val result = UpdateWhiteboardElement(
        elementId = elementId,
        repositories = repositories,
        mutate = { embedding, element -> embedding.whiteboardElementData = update(element) },
        callSiteName = "UpdateElement",
    ).run() ?: return null

    return WhiteboardUseCase.UpdateElement.Success(
        element = result.afterUI,
        beforeData = result.beforeData,
        afterData = result.afterData,
        noOp = result.noOp
    )
}
