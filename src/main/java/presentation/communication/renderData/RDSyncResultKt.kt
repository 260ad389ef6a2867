@file:JvmName("RDSyncResultKt")

package presentation.communication.renderData

import component.sync.SyncResult
import operation.sync.OversizedAssetInfo

fun SyncResult.toRD(): RDSyncResult {
    // With no else branch, a new SyncResult subtype stops compiling here until it is mapped. The
    // smart cast picks each subtype's own converter, whose result keeps the subtype.
    return when (this) {
        is SyncResult.TextData -> this.toRD()
        is SyncResult.Asset -> this.toRD()
        is SyncResult.ExternalCalendars -> this.toRD()
    }
}

fun SyncResult.TextData.toRD(): RDSyncResult.TextData {
    return RDSyncResult.TextData(
        syncAll = syncAll,
        dateJoined = dateJoined.toRD(),
        lastSync = lastSync.toRD(),
        unSyncEntries = unSyncEntries,
    )
}

fun SyncResult.Asset.toRD(): RDSyncResult.Asset {
    // Counts and flags pass through unchanged; the oversized list is mapped in order.
    return RDSyncResult.Asset(
        needToUploadCount = needToUploadCount,
        wifiUploadOnly = wifiUploadOnly,
        oversizedAssets = oversizedAssets.map(OversizedAssetInfo::toRD)
    )
}

fun SyncResult.ExternalCalendars.toRD(): RDSyncResult.ExternalCalendars {
    return RDSyncResult.ExternalCalendars(errors = errors.map { it.toRD() })
}
