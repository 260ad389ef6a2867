/*
 * Defines a sync source that resolves a local item and supplies the remote items to check for a
 * given DataModel.
 */
package org.welvitra.diary.data.sync

import org.welvitra.diary.data.SyncResolution
import org.welvitra.diary.screen.base.BaseModel

sealed class SyncData {

    abstract fun <T : BaseModel> getSyncResolutionForItem(realmItem: T): SyncResolution

    abstract fun <T: BaseModel> syncDataItemsForModel(model: DataModel): Iterable<SingleItemSyncData<T>>

}
