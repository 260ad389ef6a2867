/*
 * Identifies a stored item on one of seven remote storage providers, each case holding that
 * provider's own key as a string, and maps each case to a provider display name read from
 * DI.strings.
 */
package value

import org.welvitra.diary.core.component.DI

sealed class RemoteStorageId {
    data class GoogleDrive(val driveId: String) : RemoteStorageId()
    data class ICloud(val recordId: String) : RemoteStorageId()
    data class OneDrive(val itemId: String) : RemoteStorageId()
    data class Box(val fileId: String) : RemoteStorageId()
    data class Dropbox(val pathOrId: String) : RemoteStorageId()
    data class PCloud(val fileId: String) : RemoteStorageId()
    data class WebDAV(val url: String) : RemoteStorageId()

    /**
     * This is a when expression with no else branch, so adding a provider case will not compile
     * until a display string is mapped here too.
     */
    val providerDisplayName: String
        get() = when (this) {
            is GoogleDrive -> DI.strings.provider_google_drive
            is ICloud -> DI.strings.provider_icloud
            is OneDrive -> DI.strings.provider_onedrive
            is Box -> DI.strings.provider_box
            is Dropbox -> DI.strings.provider_dropbox
            is PCloud -> DI.strings.provider_pcloud
            is WebDAV -> DI.strings.provider_webdav
        }
}
