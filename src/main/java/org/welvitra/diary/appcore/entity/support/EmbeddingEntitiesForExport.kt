package org.welvitra.diary.appcore.entity.support

import entity.Embedding
import entity.EntityStoringData
import org.welvitra.diary.core.data.LocalDatabase

suspend fun embeddingEntitiesForExport(database: LocalDatabase): List<EntityStoringData<Embedding>> {
    // Same pattern as the note export, with EmbeddingModel as the receiver.
    return with(EmbeddingModel) { database.getAll() }
}
