/*
 * Sealed set of main-screen sync outcomes: in progress, partly synced, succeeded, offline,
 * unreachable, or stopped with an error.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDMainSyncState {
    data class OnSync(val syncState: RDSyncState): RDMainSyncState()
    data class NotAllSynced(val syncDetail: RDSyncDetail): RDMainSyncState()
    object SyncOk: RDMainSyncState()
    object NoInternet: RDMainSyncState()
    object FailedToConnect: RDMainSyncState()
    data class SyncUnfinished(val error: RDThrowable): RDMainSyncState()
}
