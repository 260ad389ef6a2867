/*
 * Converts the media view state into its render-data snapshot, mapping each field to its render
 * form and copying the shared render flags.
 */
package org.welvitra.diary.core.presentation.screen.allMedias

import component.auth.SignInProvider
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIAsset

fun AllMediasViewState.toRD(): RDAllMediasState {
    return RDAllMediasState(
        photosViewId.toRD(),
        notSyncedAssets.map { it.toRDUIAsset() },
        notifyNoInternet,
        notifyUploadError?.toRD(),
        notifyDriveOutOfStorage?.provider?.let {
            // Only the storage provider of the out-of-storage exception is kept, as a fixed
            // lowercase key; for example, a Dropbox provider yields dropbox, and a null exception
            // or provider yields null.
            when(it) {
                is SignInProvider.Google -> "google_drive"
                is SignInProvider.Apple -> "icloud"
                is SignInProvider.Microsoft -> "onedrive"
                is SignInProvider.Box -> "box"
                is SignInProvider.Dropbox -> "dropbox"
                is SignInProvider.PCloud -> "pcloud"
                is SignInProvider.WebDAV -> "webdav"
            }
        },
        autoBackupOnWifiOnly
    ).apply {
        // Carry over the shared render flags and notification from the view state
        renderContent = this@toRD.toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        // The in-app notification is converted too, and it stays null when none is set.
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
