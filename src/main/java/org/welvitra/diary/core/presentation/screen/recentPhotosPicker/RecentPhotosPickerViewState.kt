/*
 * Holds the recent-photos picker's state: loaded photos, the current selection, and one-shot
 * markers for the latest change. Mutators return this instance through apply, so calls chain.
 */
package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

import org.welvitra.diary.core.component.DevicePhoto
import org.welvitra.diary.core.component.architecture.ViewState

class RecentPhotosPickerViewState(
    val singleMode: Boolean,
    var photos: List<DevicePhoto> = emptyList(),
    var selectedPhotos: MutableList<DevicePhoto> = mutableListOf(),
    var selectPhoto:  DevicePhoto? = null,
    var deselectPhoto: DevicePhoto? = null,
    var deselectAll: Boolean = false,
    var gotPhotos: Boolean = false
) : ViewState() {

    fun isSelected(photo: DevicePhoto): Boolean =  selectedPhotos.any { it == photo}


    fun selectPhoto(photo: DevicePhoto) = apply {
        this.selectPhoto = photo
        // In single mode the selection is emptied first, so choosing B after A leaves only B.
        if (singleMode) selectedPhotos.clear()
        selectedPhotos.add(photo)
    }

    fun deselectPhoto(photo: DevicePhoto) = apply {
        this.deselectPhoto = photo
        // Removes the first equal entry; an unselected photo leaves the list unchanged but is
        // still recorded.
        selectedPhotos.remove(photo)
    }

    fun gotRecentPhotos(photos: List<DevicePhoto>) = apply {
        this.photos = photos
        this.gotPhotos = true
    }

    fun clearAll() = apply {
        selectedPhotos.clear()
        deselectAll = true
    }

    /**
     * Clears only the change markers; photos and the selection stay for the next render.
     */
    override fun reset() {
        super.reset()
        deselectPhoto = null
        selectPhoto = null
        gotPhotos = false
        deselectAll = false
    }
}
