/*
 * Copies core sync details into render data, converting the timestamp and renaming the
 * synced-media count field.
 */
package presentation.communication.renderData

import org.welvitra.diary.appcore.business.operation.SyncDetail

fun SyncDetail.toRD() = RDSyncDetail(
    lastSync = this.lastSync.toRD(),
    unSyncEntries = this.unSyncEntries,
    notYetSyncMediasCount = this.notYetSyncedMediasCount,
    syncOk = this.syncOk
)
