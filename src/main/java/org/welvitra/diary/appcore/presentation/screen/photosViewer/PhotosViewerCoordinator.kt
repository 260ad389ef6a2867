/*
 * Wires the photos viewer's state, event composer and result composer into a base coordinator
 * named "PhotosViewer" and starts the first load. The view state's filesOnlyMode flag picks which
 * load event goes out on creation.
 */
package org.welvitra.diary.appcore.presentation.screen.photosViewer

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories

class PhotosViewerCoordinator (repositories: Repositories,
                               viewState: PhotosViewerViewState,
                               eventComposer: PhotosViewerEventComposer,
                               resultComposer: PhotosViewerResultComposer
) : BaseCoordinator<PhotosViewerViewState, PhotosViewerEvent, PhotosViewerEventComposer>("PhotosViewer", viewState, eventComposer, resultComposer) {

    init {
        // Called before fireEvent so the first load event is fired only after emission has
        // started.
        startEventEmission()

        if (viewState.filesOnlyMode) {
            fireEvent(LoadFromFilesEvent)
        } else {
            fireEvent(LoadPhotosEvent)
        }
    }
}
