/*
 * Re-indexes the given entries through updateIndexes, passing null and this object's weekStart.
 */
package operation.search

import entity.EntityIndex

suspend fun IndexAllEntitiesUpToDate.updateIndexesOf(list: List<EntityIndex>) {
    updateIndexes(list, null, weekStart)
}
