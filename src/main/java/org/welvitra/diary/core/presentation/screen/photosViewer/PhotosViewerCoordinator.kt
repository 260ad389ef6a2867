/*
 * Drives the photos viewer screen. It starts event emission on creation. Only when the view state
 * has a container does it fire an initial photo load, then fire it again each time the photo
 * database reports an update, and that subscription is disposed on destroy. A RequestOriginalEvent
 * is forwarded to the user coordinator as a download request for the current container's photo.
 */
package org.welvitra.diary.core.presentation.screen.photosViewer

import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.presentation.screen.user.RequestPhotoDownloadEvent
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator

class PhotosViewerCoordinator(
        userCoordinator: UserCoordinator,
        viewState: PhotosViewerViewState,
        eventComposer: PhotosViewerEventComposer,
        resultComposer: PhotosViewerResultComposer
) : BaseCoordinator<PhotosViewerViewState, PhotosViewerEvent, PhotosViewerEventComposer>("PhotosViewer", viewState, eventComposer, resultComposer) {

    init {
        startEventEmission()
        viewState.container?.let {
            fireEvent(LoadPhotosForContainerEvent)
            disposeOnDestroy(EventBus.onDatabaseUpdated(PhotoModel).subscribeThreadLocal {
                loge { "PhotosViewerCoordinator photos updated: " }
                fireEvent(LoadPhotosForContainerEvent)
            })
        }
        listenToEvent {
            // The composer tags RequestOriginalEvent with HandleByCoordinator, so it reaches this
            // listener; other events are ignored here.
            when (it) {
                is RequestOriginalEvent -> userCoordinator.fireEvent_(RequestPhotoDownloadEvent(viewState.container, it.photo, false))
                else -> {}
            }
        }
    }
}
