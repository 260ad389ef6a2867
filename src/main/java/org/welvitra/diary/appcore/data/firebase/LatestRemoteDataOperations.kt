/*
 * Supplies recent per-item sync updates, both as one flat list and filtered per model as
 * SingleItemSyncData typed to that model.
 */
package org.welvitra.diary.appcore.data.firebase

import org.welvitra.diary.appcore.data.sync.SingleItemSyncData
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

interface LatestRemoteDataOperations {
    val operations: List<SingleItemSyncData.LatestUpdate<Entity>>
    fun <T : Entity> forModel(model: EntityModel<T>): Iterable<SingleItemSyncData<T>>
}
