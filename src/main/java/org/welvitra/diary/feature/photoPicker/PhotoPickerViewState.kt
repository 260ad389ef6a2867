/*
 * Holds the photo picker's mutable screen state, and each mutator changes fields and returns the
 * same instance so calls can be chained. Some fields are one-shot signals that reset() clears,
 * while onPickingRecentPhotoState, selectedPhotos, addedPhotos and photosToAdd persist across
 * resets. Selecting and deselecting photos drive the recent-photo picking mode: the first
 * selection enters it and emptying the selection leaves it.
 */
package org.welvitra.diary.feature.photoPicker

import org.welvitra.diary.android.DevicePhoto
import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.models.Photo
import org.welvitra.diary.screen.action.ItemsUpdated

class PhotoPickerViewState(
        var mode: PhotoPickerMode,
        var switchState: Boolean = false,
        var onPickingRecentPhotoState: Boolean = false,
        var addedPhotos: List<Photo> = listOf(),
        var addedPhotosUpdatedInfo: ItemsUpdated? = null,
        var selectedPhotos: MutableList<DevicePhoto> = mutableListOf(),
        var fireAddPhotosRequest: Boolean = false,
        var photosToAdd: List<DevicePhoto>? = null,
        var startPickingPhoto: Boolean = false,
        var notifyLackingStoragePermission: Boolean = false
) : ViewState() {


    /**
     * Clears only the one-shot flags, so a signal such as startPickingPhoto is acted on once; the
     * selection, the picking mode and photosToAdd survive.
     */
    override fun reset() {
        super.reset()
        fireAddPhotosRequest = false
        switchState = false
        addedPhotosUpdatedInfo = null
        startPickingPhoto = false
        notifyLackingStoragePermission = false
    }

    fun fireAddPhotoRequest(photos: List<DevicePhoto>): PhotoPickerViewState {
        // photosToAdd is not cleared by reset(), so it keeps the last batch after the flag drops.
        fireAddPhotosRequest = true
        photosToAdd = photos
        return this
    }

    fun addedPhotosReady(photos: List<Photo>): PhotoPickerViewState {
        addedPhotos = photos
        renderContent = true
        return this
    }

    fun addedPhotosUpdated(info: ItemsUpdated): PhotoPickerViewState {
        addedPhotosUpdatedInfo = info
        return this
    }

    fun startPickingRecentPhoto(): PhotoPickerViewState {
        onPickingRecentPhotoState = true
        switchState = true
        return this
    }

    fun stopPickingRecentPhoto(): PhotoPickerViewState {
        onPickingRecentPhotoState = false
        switchState = true
        // Leaving the mode discards the whole selection, so re-entering starts from an empty list.
        selectedPhotos.clear()
        return this
    }

    fun startPickingPhoto(): PhotoPickerViewState {
        startPickingPhoto = true
        return this
    }

    fun canNotPickPhoto(): PhotoPickerViewState {
        notifyLackingStoragePermission = true
        return this
    }

    fun photoSelected(photo: DevicePhoto): PhotoPickerViewState {
        selectedPhotos.add(photo)
        // Only the first selection switches modes: selecting A sets switchState, but then
        // selecting B leaves it as it is.
        if (!this.onPickingRecentPhotoState) startPickingRecentPhoto()
        return this
    }

    fun photoDeselected(photo: DevicePhoto): PhotoPickerViewState {
        selectedPhotos.remove(photo)
        // With [A, B], removing A keeps the mode and removing B empties it; removing from an
        // already empty list still calls stopPickingRecentPhoto.
        if (selectedPhotos.isEmpty()) stopPickingRecentPhoto()
        return this
    }
}
