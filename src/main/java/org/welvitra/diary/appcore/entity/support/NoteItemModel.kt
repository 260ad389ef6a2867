package org.welvitra.diary.appcore.entity.support

/**
 * The model stored as "noteItems" (see modelType / fromModelType) is EmbeddingModel.
 */
typealias NoteItemModel = EmbeddingModel
