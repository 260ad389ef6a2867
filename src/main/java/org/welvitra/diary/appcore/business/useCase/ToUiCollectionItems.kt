/*
 * Converts collection-item embeddings to UI items concurrently, one async child per item in the
 * receiver scope.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Embedding
import entity.support.ui.UIEmbedding
import entity.support.ui.toUIEmbeddingNoteItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.toUiCollectionItems(
    embeddingList: List<Embedding.CollectionItem>,
    items: EmbeddingUseCase.QueryForCollectionItems
): List<UIEmbedding.CollectionItem> {
    // awaitAll keeps input order and fails if any conversion fails; empty input gives an empty
    // list.
    return embeddingList.map { item ->
        async {
            item.toUIEmbeddingNoteItem(items.repositories)
        }
    }.awaitAll()
}
