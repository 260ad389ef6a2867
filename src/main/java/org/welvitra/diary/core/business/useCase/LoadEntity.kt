package org.welvitra.diary.core.business.useCase

import entity.Entity
import entity.support.Item
import org.welvitra.diary.core.data.getItem

/**
 * Fetches one entity reference through the use case's repositories.
 */
private suspend fun loadEntity(entities: EntityUseCase.LoadUIEntities, item: Item<Entity>): Entity {
    return entities.repositories.getItem(item)
}
