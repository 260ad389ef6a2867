/*
 * Display snapshot of sync status: last sync time, pending counts, success flag.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDSyncDetail(
    val lastSync: RDDateTime,
    val unSyncEntries: Int,

    val notYetSyncMediasCount: Int,
    val syncOk: Boolean
)
