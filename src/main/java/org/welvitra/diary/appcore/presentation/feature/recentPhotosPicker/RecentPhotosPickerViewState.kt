/*
 * Holds the loaded photos and the current selection, plus one-shot fields recording what just
 * changed. Every mutator edits this instance and returns it. reset clears only those one-shot
 * fields, so photos and selectedPhotos carry over between renders.
 */
package org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.data.photo.PhotoInfo

class RecentPhotosPickerViewState(
        var photos: List<PhotoInfo> = emptyList(),
        var selectedPhotos: MutableList<PhotoInfo> = mutableListOf(),

        var selectPhoto: PhotoInfo? = null,
        var deselectPhoto: PhotoInfo? = null,
        var deselectAll: Boolean = false,

        var gotPhotos: Boolean = false
    ): ViewState() {
    override fun reset() {
        super.reset()
        deselectPhoto = null
        selectPhoto = null
        gotPhotos = false
        deselectAll = false
    }

    fun gotRecentPhotos(photos: List<PhotoInfo>): RecentPhotosPickerViewState {
        this.photos = photos
        gotPhotos = true
        return this
    }

    /**
     * The photo is added without a contains check. Selecting the same photo twice stores it twice,
     * and one deselect then removes only the first copy.
     */
    fun selectPhoto(photo: PhotoInfo): RecentPhotosPickerViewState {
        selectPhoto = photo
        selectedPhotos.add(photo)
        return this
    }

    fun deselectPhoto(photo: PhotoInfo): RecentPhotosPickerViewState {
        deselectPhoto = photo
        selectedPhotos.remove(photo)
        return this
    }

    fun clearAll(): RecentPhotosPickerViewState {
        selectedPhotos.clear()
        deselectAll = true
        return this
    }

    fun isSelected(photo: PhotoInfo): Boolean = selectedPhotos.contains(photo)
}
