package business.useCase

import entity.entityData.EmbeddingData
import entity.support.whiteboard.WhiteboardElementData

/**
 * Update applied to an [EmbeddingData] in [WhiteboardUseCase.MoveElements]; it captures the
 * whiteboard element data to put on the embedding.
 */
internal class MoveElementsUpdateLambda(
    private val elementData: WhiteboardElementData
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // Any argument that is not EmbeddingData throws ClassCastException.
        val data = p1 as EmbeddingData
        data.whiteboardElementData = elementData
        // The change is made by mutating the passed data; the return value is always Unit.
        return Unit
    }
}
