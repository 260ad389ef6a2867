/*
 * Sends a sync request without user-supplied encryption info; its two flags are the reverse of
 * those in sendSyncAll.
 */
package org.welvitra.diary.core.presentation.screen.user

import component.encryption.UserProvidedEncryptionInfo

suspend fun sendQuickSync(coordinator: UserCoordinator) {
    coordinator.userOperationRequestChannel.send(
        UserOperation.Sync(false, UserProvidedEncryptionInfo.Nothing, true)
    )
}
