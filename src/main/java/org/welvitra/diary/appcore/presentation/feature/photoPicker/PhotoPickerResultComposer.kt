/*
 * Reduces each result into the next PhotoPickerViewState. Every result recognised here selects one
 * transition method on the current state, and that method's return value becomes the next state.
 */
package org.welvitra.diary.appcore.presentation.feature.photoPicker

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase

class PhotoPickerResultComposer(viewState: PhotoPickerViewState) :
    BaseResultComposer<PhotoPickerViewState>(viewState) {

    /**
     * Results not matched here, such as other use-case outcomes, fall through to the base
     * composer's handling.
     */
    override fun updateState(result: Result, state: PhotoPickerViewState): PhotoPickerViewState {
        return when (result) {
            is PhotoUseCase.GetUIPhotosForContainer.Success -> state.addedPhotosReady(result.photos)
            is ToFireAddPhotosRequest -> state.fireAddPhotoRequest(result.photos)
            is ToAddPhotoToSelected -> state.photoSelected(result.photo)
            is ToRemovePhotoFromSelected -> state.photoDeselected(result.photo)
            is ToStartPickingRecentPhoto -> state.startPickingRecentPhoto()
            is ToStopPickingRecentPhoto -> state.stopPickingRecentPhoto()
            else -> super.updateState(result, state)
        }
    }
}
