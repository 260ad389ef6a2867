/*
 * Converts collection items to their UI embeddings for a CSV export, running the conversions
 * concurrently in a caller-supplied scope.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Embedding
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIEmbeddingNoteItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Starts one async task per item, then awaitAll keeps the results in input order; an empty list
 * yields an empty list, and a failed conversion makes awaitAll throw.
 */
internal suspend fun NoteUseCase.ExportCollectionAsCSV.uiItems(
    scope: CoroutineScope,
    items: List<Embedding.CollectionItem>,
): List<UIEmbedding.CollectionItem> = items.map { item -> scope.async { item.toUIEmbeddingNoteItem(repositories) } }.awaitAll()
