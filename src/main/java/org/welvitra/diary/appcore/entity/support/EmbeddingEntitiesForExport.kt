package org.welvitra.diary.appcore.entity.support

import entity.Embedding
import entity.EntityStoringData
import org.welvitra.diary.core.data.LocalDatabase

suspend fun embeddingEntitiesForExport(database: LocalDatabase): List<EntityStoringData<Embedding>> {
    // Same query as the note export, for EmbeddingModel.
    return database._getAllUserDataForExport(EmbeddingModel)
}
