package org.welvitra.diary.core.business.useCase

import entity.Entity
import entity.support.Item
import org.welvitra.diary.core.data.getItem

/**
 * Fetches one entity reference through the use case's repositories; null when it is not stored.
 */
internal suspend fun loadItemEntity(entities: EntityUseCase.LoadUIEntities, item: Item<out Entity>): Entity? {
    return entities.repositories.getItem(item)
}
