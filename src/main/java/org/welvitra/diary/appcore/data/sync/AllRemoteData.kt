/*
 * Adapts a possibly null snapshot of the user's remote data to SyncData. Per-model item lists and
 * per-item lookups both go through allUserRemoteData, and a null snapshot yields an empty list or
 * a default resolution.
 */
package org.welvitra.diary.appcore.data.sync

import org.welvitra.diary.appcore.data.firebase.AllRemoteUserData
import org.welvitra.diary.appcore.data.objectBox.BaseModelOB
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

/**
 * Sync data backed by all remote data of the user
 */
class AllRemoteData(val allUserRemoteData: AllRemoteUserData?) : SyncData() {

    /**
     * With no remote data this returns an empty list, so the caller sees no remote items for the
     * model.
     */
    override fun <T : Entity> syncDataItemsForModel(model: EntityModel<T>): Iterable<SingleItemSyncData<out T>> =
            allUserRemoteData?.dataForModel(model) ?: arrayListOf<SingleItemSyncData<T>>()

    private fun <T : Entity> findSingleItemSyncData(model: EntityModel<T>, id: String): SingleItemSyncData<T>? {
        return allUserRemoteData?.getSingleItemSyncData(id, model)
    }

    /**
     * The local item's model type decides where to look. If no remote entry has the same id, or
     * there is no remote data at all, the result is UPDATE_REMOTE, so the local copy is pushed.
     */
    override fun <T : Entity> getSyncResolutionForItem(localItem: BaseModelOB<T>): SyncResolution {
        val modelType = EntityModel.fromOB(localItem)
        val findSyncRemoteData = findSingleItemSyncData(modelType, localItem.id)
        return findSyncRemoteData?.findSyncResolution(localItem) ?: SyncResolution.UPDATE_REMOTE
    }


    /**
     * Returns null when no remote data was supplied.
     */
    fun asJson(): String? {
        return allUserRemoteData?.toJson()
    }
}
