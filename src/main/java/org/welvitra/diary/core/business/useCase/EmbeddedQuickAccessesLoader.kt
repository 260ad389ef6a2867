/*
 * Fetches the UI quick-access embeddings under an entity by running
 * GetEmbeddedQuickAccessesOfParent on its item form with the metadata's repositories.
 */
package org.welvitra.diary.core.business.useCase

import entity.Entity
import entity.support.ui.UIEmbedding
import entity.toItem
import operation.embedding.GetEmbeddedQuickAccessesOfParent

internal class EmbeddedQuickAccessesLoader(private val entity: Entity, private val metadata: EntityUseCase.GetMetadata) {

    suspend fun load(): List<UIEmbedding.QuickAccess> {
        return GetEmbeddedQuickAccessesOfParent(entity.toItem(), metadata.repositories).runForUI()
    }
}
