/*
 * Closed set of main-screen sync states, so a when over it must cover every case. Only three cases
 * carry data: the live SyncState, the failure, or a SyncDetail.
 */
package presentation.screen.main

import component.sync.SyncState
import org.welvitra.diary.appcore.business.operation.SyncDetail

sealed class MainSyncState {
    data class OnSync(val syncState: SyncState): MainSyncState()
    object SyncOk : MainSyncState()
    data class SyncUnfinished(val error: Throwable) : MainSyncState()
    object NoInternet : MainSyncState()
    object FailedToConnect: MainSyncState()
    data class NotAllSynced(val detail: SyncDetail): MainSyncState()
}
