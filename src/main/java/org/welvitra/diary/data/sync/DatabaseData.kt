/*
 * Sync source backed by a whole snapshot of the user's Firebase data, laid out as location, then
 * item id. Items for a model are wrapped one per child node. Resolving a single item delegates to
 * the wrapper of that item's node and falls back to FIREBASE.
 */
package org.welvitra.diary.data.sync

import com.google.firebase.database.DataSnapshot
import org.welvitra.diary.data.SyncResolution
import org.welvitra.diary.screen.base.BaseModel

class DatabaseData(val userDataSnapshot: DataSnapshot?) : SyncData() {
    override fun <T: BaseModel>syncDataItemsForModel(model: DataModel): Iterable<SingleItemSyncData<T>> {
        // A null snapshot yields an empty list rather than null.
        return userDataSnapshot?.child(model.firebaseLocation)?.children?.map { SingleItemSyncData.ItemData<T>(model, it) }
                ?: ArrayList()
    }

    override fun <T : BaseModel> getSyncResolutionForItem(realmItem: T): SyncResolution {
        val model = DataModel.fromItem(realmItem)
        return findItemData<T>(model, realmItem.id)?.findSyncResolution(realmItem)
                ?: SyncResolution.FIREBASE
    }

    private fun <T: BaseModel> findItemData(model: DataModel, id: String): SingleItemSyncData<T>? {
        val snapshot = findItemSnapshot(model, id)
        return if (snapshot != null) SingleItemSyncData.ItemData(model, snapshot) else null
    }

    private fun findItemSnapshot(model: DataModel, id: String): DataSnapshot? {
        // Returns null only when userDataSnapshot is null, which makes getSyncResolutionForItem
        // answer FIREBASE.
        return userDataSnapshot?.child(model.firebaseLocation)?.child(id)
    }
}
