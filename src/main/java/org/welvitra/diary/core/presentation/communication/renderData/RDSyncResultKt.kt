/*
 * Maps each SyncResult variant to its RDSyncResult counterpart, copying plain fields and
 * converting dates and calendar errors through toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.sync.SyncResult

fun SyncResult.toRD(): RDSyncResult {
    return when(this) {
        is SyncResult.TextData -> RDSyncResult.TextData(syncAll= syncAll, dateJoined = dateJoined.toRD(),lastSync = lastSync.toRD() ,unSyncEntries = unSyncEntries)
        is SyncResult.Asset -> RDSyncResult.Asset(needToUploadCount = needToUploadCount, wifiUploadOnly = wifiUploadOnly)
        is SyncResult.ExternalCalendars -> RDSyncResult.ExternalCalendars(errors.map { it.toRD() })
    }
}
