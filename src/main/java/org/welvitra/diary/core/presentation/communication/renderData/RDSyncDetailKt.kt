/*
 * Copies SyncDetail into RDSyncDetail; only lastSync is converted, the other fields pass
 * unchanged.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.business.operation.SyncDetail

fun SyncDetail.toRD() =  RDSyncDetail(
    lastSync.toRD(),
    unSyncEntries,
    notYetSyncedMediasCount,
    syncOk
)
