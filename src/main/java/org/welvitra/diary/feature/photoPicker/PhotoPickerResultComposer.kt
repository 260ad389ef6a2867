/*
 * Reduces picker results into the next PhotoPickerViewState by calling the matching transition
 * method on the current state. Unrecognised results go to the base composer's updateState.
 */
package org.welvitra.diary.feature.photoPicker

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result

class PhotoPickerResultComposer(
        viewState: PhotoPickerViewState
) : BaseResultComposer<PhotoPickerViewState>(viewState) {
    /**
     * Both permission outcomes are handled here: StartPickingPhotoReady maps to startPickingPhoto
     * and StartPickingPhotoLackingPermission to canNotPickPhoto.
     */
    override fun updateState(result: Result, state: PhotoPickerViewState): PhotoPickerViewState {
        return when (result) {
            is GetAddedPhotosSuccess -> state.addedPhotosReady(result.photos)
            is AddedPhotosUpdated -> state.addedPhotosUpdated(result.info)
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
