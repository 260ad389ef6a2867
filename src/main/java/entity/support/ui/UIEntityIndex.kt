/*
 * Wraps an EntityIndex for display and passes its title up to UIEntity.
 */
package entity.support.ui

import entity.EntityIndex
import org.welvitra.diary.core.data.Repositories

data class UIEntityIndex(override val entity: EntityIndex): UIEntity<EntityIndex>(entity, entity.title)

/**
 * The result depends only on the receiver.
 */
suspend fun EntityIndex.toUIEntityIndex(repositories: Repositories, detailed: Boolean = false): UIEntityIndex {
    return UIEntityIndex(this)
}
