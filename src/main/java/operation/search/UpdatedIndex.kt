/*
 * Rebuilds one search index from the current state of its entity, or returns null when the entity
 * cannot be loaded or has no UI form.
 */
package operation.search

import entity.EntityIndex
import entity.support.WeekDay
import entity.support.toItem
import entity.support.ui.toUI
import org.welvitra.diary.core.data.getItem

suspend fun IndexAllEntitiesUpToDate.updatedIndex(
    index: EntityIndex,
    weekStart: WeekDay
): EntityIndex? {
    val item = index.entityId.toItem(index.entityModel)
    // The indexed entity may no longer exist
    val entity = repositories.getItem(item) ?: return null
    // The index is derived from the UI form, and weekStart is passed through to toEntityIndex.
    return entity.toUI(repositories, true)?.let { it.toEntityIndex(weekStart) }
}
