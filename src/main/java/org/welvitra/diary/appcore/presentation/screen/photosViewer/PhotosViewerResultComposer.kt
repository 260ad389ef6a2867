/*
 * Folds use case results into a new photos viewer state. Fetched photos and direct file lists both
 * go through gotPhotos; any other result goes to the base composer.
 */
package org.welvitra.diary.appcore.presentation.screen.photosViewer

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class PhotosViewerResultComposer(viewState: PhotosViewerViewState) : BaseResultComposer<PhotosViewerViewState>(viewState) {
    override fun updateState(result: Result, state: PhotosViewerViewState): PhotosViewerViewState {
        return when {
            result is PhotosViewerUseCase.GetPhotos.Success -> state.gotPhotos(result.photos)
            // Built by the event composer's files-only branch.
            result is ToDisplayFiles -> state.gotPhotos(result.files)
            else -> super.updateState(result, state)
        }
    }

}
