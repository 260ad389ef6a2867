/*
 * Tells whether a sync state is SyncDone, for the encrypt-existing-data flow.
 */
package org.welvitra.diary.appcore.business.useCase

import component.sync.SyncState

private suspend fun encryptEntireExistingDataSyncDone(state: SyncState) =
    state is SyncState.SyncDone
