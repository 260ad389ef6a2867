/*
 * Holds the viewer's mutable state. gotPhotos stores the photos in place, renders them and then
 * derives requestOriginalFor from the OfEntity entries whose requestOriginal flag is set.
 */
package org.welvitra.diary.core.presentation.screen.photosViewer

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.entity.HasPhoto

class PhotosViewerViewState(
        val container: Item<HasPhoto>?,
        val groupId: Int?,
        var startAt: Int = 0,
        var photos: List<ViewingPhoto> = listOf(),
        var requestOriginalFor: List<String> = listOf()
): ViewState() {
    fun gotPhotos(photos: List<ViewingPhoto>): PhotosViewerViewState {
        this.photos = photos
        // renderContent runs before requestOriginalFor is recomputed, so at render time it still
        // holds the previous ids.
        renderContent()
        requestOriginalFor = photos.filterIsInstance<ViewingPhoto.OfEntity>().filter { it.requestOriginal }.map { it.uiPhoto.entityId }
        return this
    }

    override fun reset() {
        super.reset()
    }
}
