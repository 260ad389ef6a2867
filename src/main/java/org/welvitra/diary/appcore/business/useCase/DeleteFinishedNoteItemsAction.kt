/*
 * Deletes each given collection item through the embeddings repository reached via the use case,
 * passing one shared source to every call.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Embedding

private class DeleteFinishedNoteItemsAction(
        private val finishedNoteItems: List<Embedding.CollectionItem>,
        private val items: EmbeddingUseCase.DeleteAllFinishedNoteItems
) {
    suspend operator fun invoke(source: String) {
        // Deletes run one after another, so a thrown delete stops the loop with earlier items
        // already removed; an empty list makes no calls.
        for (item in finishedNoteItems) {
            items.repositories.embeddings.delete(item.id, source)
        }
    }
}
