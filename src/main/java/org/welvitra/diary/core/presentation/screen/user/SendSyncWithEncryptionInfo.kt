/*
 * Converts the event's encryption info with toUserProvidedEncryptionInfo and sends it in a sync
 * request whose two flags are both false.
 */
package org.welvitra.diary.core.presentation.screen.user

suspend fun sendSyncWithEncryptionInfo(event: UserEvent, coordinator: UserCoordinator) {
    (event as SyncDataRequestWithUserProvidedEncryptionInfoEvent).userProvidedEncryptionInfo.let {
        coordinator.userOperationRequestChannel.send(
            UserOperation.Sync(false, it.toUserProvidedEncryptionInfo(), false)
        )
    }
}
