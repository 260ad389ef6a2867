package business.useCase

import business.useCase.WhiteboardUseCase.ConvertElementType
import entity.entityData.EmbeddingData
import entity.support.ui.UIEmbedding
import entity.support.whiteboard.WhiteboardElementData

/**
 * The converter is chosen by useCase.newType, and wbE may be null. Other types go to err with
 * oldE's opaqueId.
 */
private class ConvertElementTypeExecuteAsFlowLambda0(
    val useCase: ConvertElementType,
) : ((EmbeddingData, WhiteboardElementData?) -> EmbeddingData?) by (
    { oldE, wbE ->
        when (useCase.newType) {

            // Realtime conversion also needs template HTML, which comes from loadTemplateHtml.
            UIEmbedding.AppType.Realtime ->
                convertRealtime(
                    oldE = oldE,
                    wbE = wbE,
                    repos = useCase.repositories,
                    loadHtml = useCase::loadTemplateHtml,
                    )

            // Mindmap conversion needs only the repositories, with no template loader.
            UIEmbedding.AppType.Mindmap ->
                convertMindmap(
                    oldE = oldE,
                    wbE = wbE,
                    repos = useCase.repositories,
                    )

            else ->
                err("Conversion to ${useCase.newType} not implemented", oldE.opaqueId)

        }
    }
)
