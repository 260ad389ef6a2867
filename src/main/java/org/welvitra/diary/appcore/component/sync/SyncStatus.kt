/*
 * Models sync state as idle, empty data, syncing with a SyncType, synced, or failed with a
 * Throwable; both helper properties are true only for Syncing.
 */
package org.welvitra.diary.appcore.component.sync

sealed class SyncStatus {
    object Idle: SyncStatus()
    object DataEmpty: SyncStatus()
    class Syncing(val syncType: SyncType): SyncStatus()
    object Synced: SyncStatus()
    data class Error(val error: Throwable): SyncStatus()
    val isSyncingAllInProgress get() = this is Syncing && this.syncType == SyncType.All
    val isOnSync get() = this is Syncing

}
