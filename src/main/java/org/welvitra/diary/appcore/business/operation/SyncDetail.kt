/*
 * Holds a snapshot of sync state. It is built through the companion invoke, so callers can write
 * SyncDetail(...) while the constructor stays private.
 */
package org.welvitra.diary.appcore.business.operation

import com.soywiz.klock.DateTime

data class SyncDetail private constructor(val dateJoined: DateTime, val lastSync: DateTime, val unSyncEntries: Int, val notYetSyncedMediasCount: Int, val anonymousDataToRestoreWithUid: String?) {

    /**
     * True only when both pending counts are zero; for example, 0 entries and 2 medias gives
     * false.
     */
    val syncOk = notYetSyncedMediasCount == 0 && unSyncEntries == 0

    companion object {
        operator fun invoke(dateJoined: DateTime, lastSyncDate: DateTime, numberOfEntryNeedsToSync: Int, numberOfPhotosNeedSync: Int, uidNeedsToRestoreAnonymousData: String?): SyncDetail =
                SyncDetail(dateJoined, lastSyncDate, numberOfEntryNeedsToSync, numberOfPhotosNeedSync, uidNeedsToRestoreAnonymousData)
    }
}
