/*
 * Reduces each result into a new view state by calling the matching transition method on the
 * current state. Result types not listed are passed to the base composer.
 */
package org.welvitra.diary.appcore.presentation.feature.photosPicker

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase

class PhotoPickerResultComposer(viewState: PhotoPickerViewState
): BaseResultComposer<PhotoPickerViewState>(viewState) {
    /**
     * Success passes both the photo list and its diffResult. The recent-picking results start or
     * stop recent picking. A permission outcome maps to startPickingPhoto or canNotPickPhoto.
     */
    override fun updateState(result: Result, state: PhotoPickerViewState): PhotoPickerViewState {
        return when (result) {
            is PhotoUseCase.GetUIPhotosForContainer.Success -> state.addedPhotosReady(result.photos, result.diffResult)
            is ToFireAddPhotosRequest -> state.fireAddPhotoRequest(result.photos)
            is ToAddPhotoToSelected -> state.photoSelected(result.photo)
            is ToRemovePhotoFromSelected -> state.photoDeselected(result.photo)
            is ToStartPickingRecentPhoto -> state.startPickingRecentPhoto()
            is ToStopPickingRecentPhoto -> state.stopPickingRecentPhoto()
            is StartPickingPhotoReady -> state.startPickingPhoto()
            is StartPickingPhotoLackingPermission -> state.canNotPickPhoto()
            else -> super.updateState(result, state)
        }
    }
}
