package business.useCase

import business.useCase.WhiteboardUseCase.ConvertElementType
import entity.entityData.EmbeddingData
import entity.support.whiteboard.WhiteboardElementData
import entity.support.whiteboard.convertTo

/**
 * The element takes useCase.targetType; its whiteboard data, when there is any, is converted to
 * that type (as convertElementTypeExecuteAsFlow does). Returns the changed data.
 */
private class ConvertElementTypeUpdate(
    val useCase: ConvertElementType,
) : ((EmbeddingData, WhiteboardElementData?) -> EmbeddingData?) by (
    { oldE, wbE ->
        oldE.type = useCase.targetType
        oldE.whiteboardElementData = wbE?.convertTo(useCase.targetType)
        oldE
    }
)
