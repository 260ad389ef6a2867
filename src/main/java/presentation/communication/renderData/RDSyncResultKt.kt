@file:JvmName("RDSyncResultKt")

package presentation.communication.renderData

import component.sync.SyncResult
import operation.sync.OversizedAssetInfo

fun SyncResult.toRD(): RDSyncResult {
    // With no else branch, a new SyncResult subtype stops compiling here until it is mapped.
    return when (this) {
        is SyncResult.TextData -> {
            RDSyncResult.TextData(
                syncAll = syncAll,
                dateJoined = dateJoined.toRD(),
                lastSync = lastSync.toRD(),
                unSyncEntries = unSyncEntries,
            )
        }
        is SyncResult.Asset -> {
            // Counts and flags pass through unchanged; the oversized list is mapped in order.
            RDSyncResult.Asset(
                needToUploadCount = needToUploadCount,
                wifiUploadOnly = wifiUploadOnly,
                oversizedAssets = oversizedAssets.map(OversizedAssetInfo::toRD)
            )
        }
        is SyncResult.ExternalCalendars -> {
            RDSyncResult.ExternalCalendars(errors = errors.map { it.toRD() })
        }
    }
}
