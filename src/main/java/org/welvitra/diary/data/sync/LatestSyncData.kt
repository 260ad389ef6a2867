/*
 * Sync source built from an "updates" snapshot of recent changes. The constructor parses every
 * child at once into LatestUpdate operations, kept in snapshot order. Per-model queries filter
 * those operations, and per-item resolution asks the first operation whose id matches.
 */
package org.welvitra.diary.data.sync

import com.google.firebase.database.DataSnapshot
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.data.SyncResolution
import org.welvitra.diary.screen.base.BaseModel

class LatestSyncData(syncDataSnapshot: DataSnapshot): SyncData() {
    val operations = ArrayList<SingleItemSyncData.LatestUpdate<BaseModel>>()

    init {
        // Rejects any snapshot whose key is not "updates" before any child is parsed.
        if (syncDataSnapshot.key != "updates") throw IllegalArgumentException("this is not a firebase sync info".toString())
        for (snapshot in syncDataSnapshot.children) {
            try {
                // Only IllegalArgumentException is caught; any other failure aborts construction.
                operations.add(SingleItemSyncData.LatestUpdate(snapshot))
            } catch (e: IllegalArgumentException) {
                // Malformed updates are reported and skipped
                CrashReporter.logException(e)
            }
        }
    }

    val isEmpty
        get() = operations.isEmpty()

    override fun <T: BaseModel>syncDataItemsForModel(model: DataModel): Iterable<SingleItemSyncData<T>> {
        val list = ArrayList<SingleItemSyncData.LatestUpdate<BaseModel>>()
        for (update in operations){
            if (update.dataModel == model){
                list.add(update)
            }
        }
        // Unchecked cast: the elements are LatestUpdate<BaseModel> and are never checked against
        // T.
        return list as Iterable<SingleItemSyncData<T>>
    }

    override fun <T : BaseModel> getSyncResolutionForItem(realmItem: T): SyncResolution {
        // With no matching id the result is FIREBASE, the same default DatabaseData uses.
        return operations.firstOrNull { it.id == realmItem.id }?.findSyncResolution(realmItem)
                ?: SyncResolution.FIREBASE
    }
}
