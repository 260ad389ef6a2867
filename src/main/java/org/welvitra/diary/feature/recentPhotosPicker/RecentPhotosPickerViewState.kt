/*
 * Mutable state of the picker: the loaded photo list, the running selection, and one-shot fields
 * recording what just changed. Each update method mutates this object and returns it, and reset()
 * clears the one-shot fields while keeping photos and selectedPhotos.
 */
package org.welvitra.diary.feature.recentPhotosPicker

import org.welvitra.diary.android.DevicePhoto
import org.welvitra.diary.base.architecture.ViewState

class RecentPhotosPickerViewState(var photos: List<DevicePhoto> = listOf(),
                                  var selectedPhotos: MutableList<DevicePhoto> = mutableListOf(),
                                  var selectPhoto: DevicePhoto? = null,
                                  var deselectPhoto: DevicePhoto? = null,
                                  var deselectAll: Boolean = false,
                                  var gotPhotos: Boolean = false
): ViewState() {
    override fun reset() {
        super.reset()
        selectPhoto = null
        deselectPhoto = null
        gotPhotos = false
        deselectAll = false
    }

    fun gotRecentPhotos(photos: List<DevicePhoto>): RecentPhotosPickerViewState {
        this.photos = photos
        this.gotPhotos = true
        return this
    }

    fun selectPhoto(photo: DevicePhoto): RecentPhotosPickerViewState {
        this.selectPhoto = photo
        // Selecting the same photo twice keeps two entries, and deselectPhoto's remove drops only
        // the first match.
        selectedPhotos.add(photo)
        return this
    }

    fun deselectPhoto(photo: DevicePhoto): RecentPhotosPickerViewState {
        this.deselectPhoto = photo
        selectedPhotos.remove(photo)
        return this
    }

    fun clearAll(): RecentPhotosPickerViewState {
        selectedPhotos.clear()
        // deselectAll stays true until the next reset().
        deselectAll = true
        return this
    }

    /**
     * The match uses DevicePhoto's equals, so it depends on how that type defines equality.
     */
    fun isSelected(photo: DevicePhoto): Boolean {
        return selectedPhotos.contains(photo)
    }
}
