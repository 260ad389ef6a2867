/*
 * Forwards JSON export and per-id or per-model sync lookups to optional remote user data.
 */
package org.welvitra.diary.core.data.sync

import entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

class AllRemoteData(val allUserRemoteData: AllRemoteUserData?): SyncData() {

    fun asJson(): String? = allUserRemoteData?.toJson()

    fun <T : Entity> getSingleItemSyncData(model: EntityModel<out T>, id: String): SingleItemSyncData<T>? {
        return allUserRemoteData?.getSingleItemSyncData(id, model)
    }

    fun <T : Entity> syncDataItemsForModel(model: EntityModel<out T>): Iterable<SingleItemSyncData<T>> {
        // When the user data is null this yields an empty list, never null.
        return allUserRemoteData?.dataForModel(model) ?: ArrayList()
    }
}
