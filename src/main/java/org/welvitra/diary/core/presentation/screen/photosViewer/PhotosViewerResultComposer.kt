/*
 * Folds use-case results into the photos viewer state: a GetPhotos success stores its photo list
 * through gotPhotos, and every other result goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.photosViewer

import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class PhotosViewerResultComposer(viewState: PhotosViewerViewState) : BaseResultComposer<PhotosViewerViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: PhotosViewerViewState): PhotosViewerViewState {
        return when (result) {
            is PhotosViewerUseCase.GetPhotos.Success -> state.gotPhotos(result.photos)
            else -> super.updateState(result, state)
        }
    }
}
