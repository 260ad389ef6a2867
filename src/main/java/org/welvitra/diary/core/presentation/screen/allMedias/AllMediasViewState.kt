/*
 * Holds the mutable state of the media screen. Each mutator changes fields in place and returns
 * the same object, so the result composer can return it directly. Content changes call
 * renderContent, while notification fields are one-shot and are cleared by resetTransientState.
 */
package org.welvitra.diary.core.presentation.screen.allMedias

import entity.support.ui.UIAsset
import operation.DriveOutOfStorageException
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.extensionFunction.loge
import presentation.communication.ViewControllerId

class AllMediasViewState(
    val photosViewId: ViewControllerId,
    var autoBackupOnWifiOnly: Boolean,
    var notSyncedAssets: List<UIAsset> = emptyList(),
    var notifyNoInternet: Boolean = false,
    var notifyUploadError: Throwable? = null,
    var notifyDriveOutOfStorage: DriveOutOfStorageException? = null
) : ViewState() {
    /**
     * Clears only the one-shot notifications, so the not-synced assets and the Wi-Fi setting
     * persist across renders.
     */
    override fun resetTransientState() {
        super.resetTransientState()
        notifyNoInternet = false
        notifyUploadError = null
        notifyDriveOutOfStorage = null
    }

    fun gotNotSyncAssets(medias: List<UIAsset>): AllMediasViewState {
        notSyncedAssets = medias
        renderContent()
        return this
    }

    /**
     * The notify setters do not call renderContent; they only mark a notification until the next
     * reset.
     */
    fun noInternet(): AllMediasViewState {
        notifyNoInternet = true
        return this
    }

    fun uploadError(error: Throwable): AllMediasViewState {
        notifyUploadError = error
        return this
    }

    fun doNotifyDriveOutOfStorage(exception: DriveOutOfStorageException): AllMediasViewState {
        notifyDriveOutOfStorage = exception
        return this
    }

    fun autoUploadSettingUpdated(wifiOnly: Boolean): AllMediasViewState {
        loge { "AllPhotosViewState autoUploadSettingUpdated: $wifiOnly" }
        autoBackupOnWifiOnly = wifiOnly
        renderContent()
        return this
    }
}
