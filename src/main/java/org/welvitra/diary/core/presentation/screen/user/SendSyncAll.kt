/*
 * Sends a sync request without user-supplied encryption info; its two flags are the reverse of
 * those in sendQuickSync.
 */
package org.welvitra.diary.core.presentation.screen.user

import component.encryption.UserProvidedEncryptionInfo

suspend fun sendSyncAll(coordinator: UserCoordinator) {
    coordinator.userOperationRequestChannel.send(
        UserOperation.Sync(true, UserProvidedEncryptionInfo.Nothing, false)
    )
}
