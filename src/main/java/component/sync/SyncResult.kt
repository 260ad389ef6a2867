/*
 * Models each possible outcome of a sync run as a closed set of cases: asset upload status, text
 * data progress and external calendar errors.
 */
package component.sync

import com.soywiz.klock.DateTime

import component.externalCalendar.SyncExternalCalendarError

import operation.sync.OversizedAssetInfo

sealed class SyncResult {
    /**
     * Callers that find no oversized assets can omit that argument and get an empty list.
     */
    data class Asset(
        val needToUploadCount: Int,
        val wifiUploadOnly: Boolean,
        val oversizedAssets: List<OversizedAssetInfo> = emptyList()
    ) : SyncResult()

    data class TextData(
        val syncAll: Boolean,
        val dateJoined: DateTime,
        val lastSync: DateTime,
        val unSyncEntries: Int
    ) : SyncResult()

    data class ExternalCalendars(
        val errors: List<SyncExternalCalendarError>
    ) : SyncResult()
}
