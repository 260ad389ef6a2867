/*
 * Turns each UserOperation it collects into a call to the coordinator's startOperationWithEvent,
 * pairing the operation with an event built from its fields.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class OperationStarter(private val coordinator: UserCoordinator): FlowCollector<UserOperation> {
    override suspend fun emit(value: UserOperation) {
        // Waits 200 ms before each operation, so this collector does not take the next value until
        // the wait and the coordinator call have returned.
        delay(200)
        when(value) {
            is UserOperation.UploadAsset -> {
                // An upload operation holds one asset, so it is wrapped in a one-element list for
                // the event.
                coordinator.startOperationWithEvent(value, UploadAssetsEvent(listOf(value.asset), true))
            }
            is UserOperation.DownloadAsset -> {
                coordinator.startOperationWithEvent(value, StartAssetDownloadEvent(value.asset))
            }
            is UserOperation.Sync -> {
                // The three sync fields are passed to the event in the same order they are read
                // from the operation.
                coordinator.startOperationWithEvent(
                    value,
                    StartSyncEvent(
                        value.syncAll,
                        value.userProvidedEncryptionInfo,
                        value.quickSync
                    )
                )
            }
        }
    }

}
