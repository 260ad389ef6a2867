/*
 * Runs the all-photos screen by firing events and reacting to results. It queries once on creation
 * and again after photo database updates. When a toggle result turns wifi-only backup off, it
 * fires an upload of the eligible pending photos. It also owns a PhotosCoordinator and destroys it
 * with itself.
 */
package org.welvitra.diary.core.presentation.screen.allPhotos

import org.welvitra.diary.appcore.business.useCase.NotSyncedPhoto
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.presentation.screen.photos.PhotosCoordinator
import presentation.screen.allPhotos.AllPhotosUseCase

class AllPhotosCoordinator (
        val photosCoordinator: PhotosCoordinator,
        preferences: Preferences,
        viewState: AllPhotosViewState,
        eventComposer: AllPhotosEventComposer,
        resultComposer: AllPhotosResultComposer
): BaseCoordinator<AllPhotosViewState, AllPhotosEvent, AllPhotosEventComposer>(
        "AllPhotos",
        viewState,
        eventComposer,
        resultComposer
) {
    init {
        startEventEmission()

        fireEvent(QueryEvent)

        // Updates are debounced by 200 ms, so a burst of photo changes causes a single re-query.
        disposeOnDestroy(EventBus.onDatabasesUpdated(PhotoModel).debounceMillisMain(200).subscribeThreadLocal {
            fireEvent(QueryEvent)
        })

        listenToResult {
            // Only a successful switch to wifiOnly false starts uploads; switching to true, or any
            // other result, does nothing.
            if (it is AllPhotosUseCase.ToggleAutoBackupOnWifiOnly.Success && it.wifiOnly == false) {
                //wifi only is changed to false, start uploading now
                val photos = viewState.notSyncedPhotos.filter {
                    !it.isUploading && it.notSyncedPhoto is NotSyncedPhoto.CanUpload.ThisDevice
                }.map {
                    it.notSyncedPhoto.photo.id
                }
                fireEvent(UploadEvent(photos))
            }
        }
    }

    override fun destroy() {
        // The child coordinator is torn down before the base cleanup runs.
        photosCoordinator.destroy()
        super.destroy()
    }
}
