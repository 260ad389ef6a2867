/*
 * Queues an upload of the asset carried by a RequestAssetUploadEvent; any other event type makes
 * the cast throw.
 */
package org.welvitra.diary.core.presentation.screen.user

suspend fun sendUploadAsset(event: UserEvent, coordinator: UserCoordinator) {
    (event as RequestAssetUploadEvent).let {
        coordinator.userOperationRequestChannel.send(UserOperation.UploadAsset(it.asset))
    }
}
