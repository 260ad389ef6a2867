/*
 * Carries a render-data snapshot of the all-photos screen: unsynced and uploading photos, network
 * and upload notices, and shared screen flags.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDAllPhotosState(
    val notSyncedPhotos: List<RDNotSyncedPhoto>,
    val uploadingPhotos: List<RDEntity>,
    val notifyNoInternet: Boolean,
    val notifyUploadError: RDThrowable?,

    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
