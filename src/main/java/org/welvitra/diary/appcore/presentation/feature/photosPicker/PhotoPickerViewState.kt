/*
 * Holds the mutable state of the photo picker screen. Each mutator changes fields in place and
 * returns the same instance, so calls can be chained. The one-shot flags are cleared by reset,
 * while onPickingRecentPhotoState, selectedPhotos, addedPhotos and photosToAdd keep their values
 * through reset. The selection drives recent-photo mode: the first selection enters it, and
 * removing the last selection leaves it.
 */
package org.welvitra.diary.appcore.presentation.feature.photosPicker

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto

class PhotoPickerViewState(
    var container: Item<HasPhoto>,
    var groupId: Int?,
    var mode: PhotoPickerMode,
    val singlePhoto: Boolean,
    var switchState: Boolean = false,
    var onPickingRecentPhotoState: Boolean = false,
    var addedPhotos: List<UIPhoto> = listOf(),
    var addedPhotosDiff: DiffUtil.DiffResult? = null,
    var addedPhotosUpdated: Boolean = false,
    var selectedPhotos: MutableList<PhotoInfo> = mutableListOf(),
    var fireAddPhotosRequest: Boolean = false,
    var photosToAdd: List<PhotoInfo>? = null,
    var startPickingPhoto: Boolean = false,
    var notifyLackingStoragePermission: Boolean = false
) : ViewState() {


    /**
     * Only the one-shot signals are cleared, so photosToAdd keeps its last list after
     * fireAddPhotosRequest goes back to false.
     */
    override fun reset() {
        super.reset()
        fireAddPhotosRequest = false
        switchState = false
        startPickingPhoto = false
        notifyLackingStoragePermission = false
        addedPhotosDiff = null
        addedPhotosUpdated = false
    }

    fun fireAddPhotoRequest(photos: List<PhotoInfo>) : PhotoPickerViewState {
        fireAddPhotosRequest = true
        photosToAdd = photos
        return this
    }

    fun addedPhotosReady(photos: List<UIPhoto>, diff: DiffUtil.DiffResult?) : PhotoPickerViewState {
        addedPhotos = photos
        addedPhotosDiff = diff
        addedPhotosUpdated = true
        return this
    }

    fun startPickingRecentPhoto() : PhotoPickerViewState {
        onPickingRecentPhotoState = true
        switchState = true
        return this
    }

    /**
     * Leaving recent-photo mode also clears every selection.
     */
    fun stopPickingRecentPhoto() : PhotoPickerViewState {
        onPickingRecentPhotoState = false
        switchState = true
        selectedPhotos.clear()
        return this
    }

    fun startPickingPhoto() : PhotoPickerViewState {
        startPickingPhoto = true
        return this

    }

    fun canNotPickPhoto() : PhotoPickerViewState {
        notifyLackingStoragePermission = true
        return this
    }

    /**
     * Duplicates are kept. The switch fires only when the mode is off: with an empty list,
     * selecting one photo sets both onPickingRecentPhotoState and switchState.
     */
    fun photoSelected(photo: PhotoInfo) : PhotoPickerViewState {
        selectedPhotos.add(photo)
        if (!onPickingRecentPhotoState) {
            startPickingRecentPhoto()
        }
        return this
    }

    /**
     * Only the first equal entry is removed. If the photo was never selected and the list is
     * empty, the mode is still stopped and switchState is set.
     */
    fun photoDeselected(photo: PhotoInfo): PhotoPickerViewState {
        selectedPhotos.remove(photo)
        if (selectedPhotos.isEmpty()) {
            stopPickingRecentPhoto()
        }
        return this
    }

}
