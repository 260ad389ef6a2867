/*
 * SyncData backed by latest-operation records. Item lists come per model from
 * latestRemoteDataOperations, while resolution scans the full operations list.
 */
package org.welvitra.diary.appcore.data.sync

import org.welvitra.diary.appcore.data.firebase.LatestRemoteDataOperations
import org.welvitra.diary.appcore.data.objectBox.BaseModelOB
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

/**
 * Represent latest change of all models on Firebase
 */
class LatestSyncData(val latestRemoteDataOperations: LatestRemoteDataOperations) : SyncData() {
     /**
      * Captured once when the object is built.
      */
     val operations = latestRemoteDataOperations.operations

    override fun <T : Entity> syncDataItemsForModel(model: EntityModel<T>): Iterable<SingleItemSyncData<T>> =
            latestRemoteDataOperations.forModel(model)

    /**
     * Matches by id alone, not by model type, and takes the first hit; an id with no operation
     * resolves to UPDATE_REMOTE.
     */
    override fun <T : Entity> getSyncResolutionForItem(localItem: BaseModelOB<T>): SyncResolution =
            operations.firstOrNull { item -> item.id == localItem.id }
                    ?.findSyncResolution(localItem) ?: SyncResolution.UPDATE_REMOTE

}
