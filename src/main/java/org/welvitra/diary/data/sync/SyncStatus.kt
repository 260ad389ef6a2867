/*
 * Holds the current sync state. Only Syncing carries a SyncType, and isSyncingAllInProgress is
 * true just for Syncing with All.
 */
package org.welvitra.diary.data.sync

sealed class SyncStatus {
    class Syncing(val syncType: SyncType) : SyncStatus()
    object Idle : SyncStatus()
    object DataEmpty : SyncStatus()
    object Synced : SyncStatus()

    fun isSyncingAllInProgress() = this is SyncStatus.Syncing && this.syncType == SyncType.All

    fun isOnSync() = this is Syncing
}
