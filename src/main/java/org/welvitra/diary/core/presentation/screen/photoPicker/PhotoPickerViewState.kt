/*
 * Holds the photo picker's mutable state, and every mutator edits the fields in place and returns
 * the same instance for chaining. The selection drives recent-photo picking: a selection starts it
 * when it is off, and removing the last selected photo stops it and clears the selection.
 * switchState, addedPhotosUpdated and fireAddPhotosRequest are one-shot flags that reset clears,
 * while the selection, addedPhotos and photosToAdd are kept.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.data.PhotoInfo
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.entity.support.UIPhoto

class PhotoPickerViewState(
        var container: Item<out HasPhoto>?,
        var groupId: Int?,
        var mode: PhotoPickerMode,
        val singlePhoto: Boolean,
        var switchState: Boolean = false,
        var onPickingRecentPhotoStart: Boolean = false,
        var addedPhotos: List<UIPhoto> = listOf(),
        var addedPhotosUpdated: Boolean = false,
        var selectedPhotos: MutableList<PhotoInfo> = mutableListOf(),
        var fireAddPhotosRequest: Boolean = false,
        var photosToAdd: List<PhotoInfo>? = null
) : ViewState() {

    /**
     * addedPhotosUpdated stays true until the next reset.
     */
    fun addedPhotosReady(photos: List<UIPhoto>): PhotoPickerViewState {
        addedPhotos = photos
        addedPhotosUpdated = true
        return this
    }

    /**
     * reset clears only the flag, so photosToAdd keeps the last list.
     */
    fun fireAddPhotoRequest(photos: List<PhotoInfo>): PhotoPickerViewState {
        fireAddPhotosRequest = true
        photosToAdd = photos
        return this
    }

    /**
     * Removing a photo that is not selected changes nothing, but if the list is empty afterwards,
     * picking still stops.
     */
    fun photoDeselected(photo: PhotoInfo): PhotoPickerViewState {
        selectedPhotos.remove(photo)
        if (selectedPhotos.isEmpty()) stopPickingRecentPhoto()
        return this
    }

    /**
     * In single mode, selecting A and then B leaves [B]; in multi mode the photo is appended
     * without a duplicate check.
     */
    fun photoSelected(photo: PhotoInfo): PhotoPickerViewState {
        if (singlePhoto) selectedPhotos.clear()
        selectedPhotos.add(photo)
        if (!onPickingRecentPhotoStart) startPickingRecentPhoto()
        return this
    }

    override fun reset() {
        super.reset()
        fireAddPhotosRequest = false
        switchState = false
        addedPhotosUpdated = false
    }

    fun startPickingRecentPhoto(): PhotoPickerViewState {
        onPickingRecentPhotoStart = true
        switchState = true
        return this
    }

    /**
     * This also raises switchState, so the view sees the mode change once before reset.
     */
    fun stopPickingRecentPhoto(): PhotoPickerViewState {
        onPickingRecentPhotoStart = false
        switchState = true
        selectedPhotos.clear()
        return this
    }
}
