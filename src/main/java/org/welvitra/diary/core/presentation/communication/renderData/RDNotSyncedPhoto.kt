/*
 * Render-side model of a photo that is not synced: its identifier string plus an optional
 * containing item, split into uploadable and failed cases.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDNotSyncedPhoto (open val photo: String, open val container: RDItem?) {

    /**
     * Uploadable photos: ThisDevice carries the local file, while AnotherDevice carries only the
     * other device's id.
     */
    sealed class CanUpload(override val photo: String, override val container: RDItem?) : RDNotSyncedPhoto(photo, container) {
        data class ThisDevice(override val photo: String, override val container: RDItem?, val file: RDFile) : CanUpload(photo, container)
        data class AnotherDevice(override val photo: String, override val container: RDItem?, val deviceId: String) : CanUpload(photo, container)
    }
    data class Failed(override val photo: String, override val container: RDItem?) : RDNotSyncedPhoto(photo, container)
}
