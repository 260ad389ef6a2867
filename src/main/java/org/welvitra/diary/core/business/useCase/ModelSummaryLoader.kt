/*
 * Only for the embedding model, this looks up the entity's embedding by id and returns its parent
 * path; other models, or a missing embedding, give null.
 */
package org.welvitra.diary.core.business.useCase

import entity.Entity
import entity.support.UIItem
import operation.subtask.GetParentPath
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.EntityModel

class ModelSummaryLoader(private val model: EntityModel<out Entity>, private val metadata: EntityUseCase.GetMetadata, private val entity: Entity) {
    suspend operator fun invoke(): List<UIItem.Valid<out Entity>>? {
        // The equality test matches the single EmbeddingModel value, not a type.
        if (model != EmbeddingModel) return null
        val embedding = metadata.repositories.embeddings.getItem(entity.id) ?: return null
        return GetParentPath(embedding, metadata.repositories).run()
    }
}
