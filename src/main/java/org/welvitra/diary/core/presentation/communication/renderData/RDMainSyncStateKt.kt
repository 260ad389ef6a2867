/*
 * Maps the domain MainSyncState to RDMainSyncState case by case, converting the nested sync state,
 * detail and error through their own toRD functions.
 */
@file:JvmName("RDMainSyncStateKt")

package org.welvitra.diary.core.presentation.communication.renderData

import presentation.screen.main.MainSyncState

fun MainSyncState.toRD(): RDMainSyncState {
    // This when is a returned expression, so it must be exhaustive; each new MainSyncState variant
    // needs a branch here.
    return when (this) {
        is MainSyncState.OnSync -> RDMainSyncState.OnSync(syncState.toRD())
        is MainSyncState.NotAllSynced -> RDMainSyncState.NotAllSynced(detail.toRD())
        MainSyncState.SyncOk -> RDMainSyncState.SyncOk
        MainSyncState.NoInternet -> RDMainSyncState.NoInternet
        MainSyncState.FailedToConnect -> RDMainSyncState.FailedToConnect
        is MainSyncState.SyncUnfinished -> RDMainSyncState.SyncUnfinished(error.toRD())
    }
}
