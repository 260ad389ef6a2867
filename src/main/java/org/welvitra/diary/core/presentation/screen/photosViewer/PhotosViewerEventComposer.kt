/*
 * Maps each photos viewer event to use cases, building a GetPhotos query from the current view
 * state. A request for an original adds that photo to the requested set and also routes the event
 * to the coordinator.
 */
package org.welvitra.diary.core.presentation.screen.photosViewer

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.HandleByCoordinator
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class PhotosViewerEventComposer(
        val viewState: PhotosViewerViewState,
        val repositories: Repositories
) : EventComposer<PhotosViewerEvent> {
    override fun toUseCase(event: PhotosViewerEvent): List<UseCase> {
        // Both branches need a non-null container; the coordinator fires the load event only when
        // one is set.
        return when (event) {
            is LoadPhotosForContainerEvent -> listOf(PhotosViewerUseCase.GetPhotos(viewState.container!!, viewState.groupId, repositories, viewState.requestOriginalFor))
            is RequestOriginalEvent -> listOf(PhotosViewerUseCase.GetPhotos(viewState.container!!, viewState.groupId, repositories, viewState.requestOriginalFor + event.photo), HandleByCoordinator)
        }
    }
}
