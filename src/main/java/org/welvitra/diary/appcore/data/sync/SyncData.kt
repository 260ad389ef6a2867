/*
 * Common contract for sync sources: list remote items per model, and resolve how one local item
 * should sync.
 */
package org.welvitra.diary.appcore.data.sync

import org.welvitra.diary.appcore.data.objectBox.BaseModelOB
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

abstract class SyncData {
    abstract fun <T: Entity> syncDataItemsForModel(model: EntityModel<T>): Iterable<SingleItemSyncData<out T>>
    abstract fun <T: Entity> getSyncResolutionForItem(localItem: BaseModelOB<T>): SyncResolution

}
