/*
 * Changes a whiteboard element's type through an UpdateWhiteboardElement, converting its element
 * data to targetType in the same edit.
 */
package business.useCase

import entity.support.whiteboard.convertTo
import operation.whiteboard.UpdateWhiteboardElement

internal suspend fun WhiteboardUseCase.ConvertElementType.convertElementTypeExecuteAsFlow(): WhiteboardUseCase.UpdateElement.Success? {
    val op = UpdateWhiteboardElement(elementId, repositories, { d, data ->
        d.type = targetType
        d.whiteboardElementData = data.convertTo(targetType)
    }, "ConvertElementType")
    // A null update result returns null instead of a Success.
    val r = op.run() ?: return null
    return WhiteboardUseCase.UpdateElement.Success(r.afterUI, r.beforeData, r.afterData, r.noOp)
}
