/*
 * Holds the photo picker screen's mutable state; each mutator changes this same instance and
 * returns it, so calls can be chained. Selecting a photo turns on recent-photo picking, and
 * removing the last selected photo turns it off and clears the selection. switchState,
 * addedPhotosUpdated and fireAddPhotosRequest are flags that reset() clears again.
 */
package org.welvitra.diary.appcore.presentation.feature.photoPicker

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.UIPhoto
import org.welvitra.diary.core.data.PhotoInfo

class PhotoPickerViewState (
        var container: Item<HasPhoto>?,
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
     * Sets addedPhotosUpdated together with the list; the flag stays true until reset().
     */
    fun addedPhotosReady (photos: List<UIPhoto>): PhotoPickerViewState {
        addedPhotos = photos
        addedPhotosUpdated = true
        return this
    }

    /**
     * photosToAdd is kept after reset(); only the request flag is cleared.
     */
    fun fireAddPhotoRequest (photos: List<PhotoInfo>): PhotoPickerViewState {
        fireAddPhotosRequest = true
        photosToAdd = photos
        return this
    }

    /**
     * Deselecting the last photo stops picking, which also sets switchState true.
     */
    fun photoDeselected (photo: PhotoInfo): PhotoPickerViewState {
        selectedPhotos.remove(photo)
        if (selectedPhotos.isEmpty())
            stopPickingRecentPhoto()
        return this
    }

    fun photoSelected (photo: PhotoInfo): PhotoPickerViewState {
        // In single-photo mode a new pick replaces the old one: selecting B after A leaves [B].
        if (singlePhoto) selectedPhotos.clear()
        selectedPhotos.add(photo)
        // Only the first pick enters picking mode; later picks leave switchState untouched.
        if (!onPickingRecentPhotoStart)
            startPickingRecentPhoto()
        return this
    }

    /**
     * Leaves addedPhotos, photosToAdd, selectedPhotos and onPickingRecentPhotoStart as they are.
     */
    override fun reset () {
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
     * Also empties selectedPhotos, so leaving the mode drops every pick.
     */
    fun stopPickingRecentPhoto(): PhotoPickerViewState {
        onPickingRecentPhotoStart = false
        switchState = true
        selectedPhotos.clear()
        return this
    }
}
