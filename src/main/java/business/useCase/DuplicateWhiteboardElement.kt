package business.useCase

import entity.Embedding
import entity.entityData.toData
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIEmbedding
import operation.embedding.SaveEmbedding
import org.welvitra.diary.appcore.entity.support.toEntity

/**
 * Build the duplicate of [embedding] (position shifted by [offset], group and target ids
 * remapped to the duplicated ones), save it, and return the UI model.
 */
internal suspend fun duplicateWhiteboardElement(
    idMapping: Map<String, String>,
    embedding: Embedding.WhiteboardElement,
    nonConnectorZIndexById: Map<String, Int>,
    elements: WhiteboardUseCase.DuplicateElements,
    offset: Double,
    groupIdRemap: Map<String, String>,
): WhiteboardUseCase.DuplicateElements.DuplicateResult {
    // getValue throws if the element is missing from idMapping or nonConnectorZIndexById.
    val newId = idMapping.getValue(embedding.id)
    val newZ = nonConnectorZIndexById.getValue(embedding.id)
    val data = embedding.toData()
    val newData = data.copy(whiteboardElementData = data.whiteboardElementData?.let { wb ->
        wb.copy(
            x = (wb.x ?: 0.0) + offset,
            y = (wb.y ?: 0.0) + offset,
            zIndex = newZ,
            groupId = wb.groupId?.let { gid -> groupIdRemap[gid] },
            // Targets follow the duplicated elements (falling back to the original
            // target if that element was not duplicated).
            targetId = wb.targetId?.let { tid -> idMapping[tid] ?: tid },
        )
    })
    val newEmbedding = newData.toEntity(newId, elements.repositories)
    SaveEmbedding(newEmbedding, elements.repositories).run()
    // A null or non-whiteboard UI result throws after the copy is already saved.
    val ui = newEmbedding.toUIEmbedding(elements.repositories)
        ?: throw IllegalStateException("DuplicateElements: toUIEmbedding returned empty for saved element $newId")
    val newUi = ui as? UIEmbedding.WhiteboardElement
        ?: throw IllegalStateException("DuplicateElements: expected WhiteboardElement, got ${ui::class.simpleName}")
    return WhiteboardUseCase.DuplicateElements.DuplicateResult(newUi, newId, newData)
}
