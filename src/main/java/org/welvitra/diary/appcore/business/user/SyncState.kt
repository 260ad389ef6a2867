/*
 * Four sealed states; only SyncingTextData holds data, a syncAll flag.
 */
package org.welvitra.diary.appcore.business.user

sealed class SyncState {
    object Idle: SyncState()
    object SyncingUserInfo: SyncState()
    data class SyncingTextData(val syncAll: Boolean): SyncState()
    object SyncingPhotos: SyncState()
}
