/*
 * Passes the event's quickSync flag into a sync request that carries no user-supplied encryption
 * info.
 */
package org.welvitra.diary.core.presentation.screen.user

import component.encryption.UserProvidedEncryptionInfo

suspend fun sendSyncDataAndScheduleReminders(event: UserEvent, coordinator: UserCoordinator) {
    (event as SyncDataAndScheduleRemindersRequestEvent).quickSync.let {
        coordinator.userOperationRequestChannel.send(
            UserOperation.Sync(false, UserProvidedEncryptionInfo.Nothing, it)
        )
    }
}
