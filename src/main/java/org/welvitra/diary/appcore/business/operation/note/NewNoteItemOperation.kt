/*
 * Adds a titled collection item to a note. It queries the embeddings for one of the note's
 * existing items, builds a new embedding from the title and that item's order, saves it and
 * returns it.
 */
package org.welvitra.diary.appcore.business.operation.note

import data.repository.QuerySpec

import entity.Embedding

import org.welvitra.diary.appcore.component.factory.EmbeddingFactory
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class NewNoteItemOperation(val noteId: String, val title: String, val repositories: Repositories): Operation {
    suspend fun run(): Embedding.CollectionItem {
        val lastItem = repositories.embeddings.first(QuerySpec.collectionItems(noteId, true))
        // When the note has no items yet, lastItem is null and a null order is passed to the
        // factory.
        val newItem = EmbeddingFactory.newWithTitle(title, noteId, lastItem?.order, null, repositories.shouldEncrypt)
        repositories.embeddings.save(newItem)
        return newItem as Embedding.CollectionItem
    }

}
