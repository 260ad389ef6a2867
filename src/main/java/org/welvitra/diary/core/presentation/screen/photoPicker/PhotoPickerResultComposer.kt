/*
 * Turns use case results into the next photo picker view state. Each recognised result calls one
 * transition on the current state, and any other result falls back to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class PhotoPickerResultComposer(
        viewState: PhotoPickerViewState
): BaseResultComposer<PhotoPickerViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: PhotoPickerViewState): PhotoPickerViewState {
        // The first matching branch wins. For NotifyPickPhotoError, handleError's return is cast
        // back, so it must be a PhotoPickerViewState or a ClassCastException is thrown.
        return when(result) {
            is PhotoUseCase.GetUIPhotosForContainer.Success -> state.addedPhotosReady(result.photos)
            is ToFireAddPhotosRequest -> state.fireAddPhotoRequest(result.photos)
            is ToAddPhotoToSelected -> state.photoSelected(result.photo)
            is ToRemovePhotoFromSelected -> state.photoDeselected(result.photo)
            is ToStartPickingRecentPhoto -> state.startPickingRecentPhoto()
            is ToStopPickingRecentPhoto -> state.stopPickingRecentPhoto()
            is NotifyPickPhotoError -> state.handleError(result.error) as PhotoPickerViewState
            else -> super.updateState(result, state)
        }
    }
}
