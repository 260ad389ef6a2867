/*
 * Holds the viewer's setup, either a files-only list or a container with its group, along with a
 * mutable start index and photo list.
 */
package org.welvitra.diary.appcore.presentation.screen.photosViewer

import java.io.File
import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.Item

class PhotosViewerViewState (
    val filesOnlyMode: Boolean,
    val files: List<File> = emptyList(),
    val container: Item<out HasPhoto>?,
    val groupId: Int?,
    var startAt: Int = 0,
    var photos: List<ViewingPhoto> = emptyList()
) : ViewState() {

    override fun reset() {
        super.reset()
    }

    /**
     * Replaces the list, triggers a content render, and returns this same state.
     */
    fun gotPhotos(photos: List<ViewingPhoto>) = apply {
        this.photos = photos
        renderContent()
    }
}
