/*
 * Queues a download for the event's asset; if the asset is null, nothing is sent.
 */
package org.welvitra.diary.core.presentation.screen.user

suspend fun sendDownloadAsset(event: UserEvent, coordinator: UserCoordinator) {
    (event as RequestAssetDownloadEvent).asset?.let {
        coordinator.userOperationRequestChannel.send(UserOperation.DownloadAsset(it))
    }
}
