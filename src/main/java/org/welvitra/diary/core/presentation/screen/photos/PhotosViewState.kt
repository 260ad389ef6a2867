/*
 * Holds the photos screen's state: the current entries query, the loaded photo list and a
 * photosUpdated flag. dataUpdated raises the flag and reset clears it after the base reset, so a
 * consumer can tell whether a render carries new photos.
 */
package org.welvitra.diary.core.presentation.screen.photos

import org.welvitra.diary.appcore.entity.support.photo.UIPhotoWithInfo
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.extensionFunction.loge

class PhotosViewState(
    val photosCountLimit: Int?,
    var entriesQuery: QuerySpec,
    var photos: List<UIPhotoWithInfo> = listOf(),
    var photosUpdated: Boolean = false
): ViewState() {
    lateinit var item: DetailItem

    /**
     * Mutates and returns this same instance rather than a copy, so callers can pass or chain it
     * directly.
     */
    fun dataUpdated (photos: List<UIPhotoWithInfo>, querySpec: QuerySpec) : PhotosViewState{
        this.entriesQuery = querySpec
        this.photos = photos
        photosUpdated = true
        loge { "PhotosViewState dataUpdated: size: ${photos.size}" }
        return this
    }

    override fun reset () {
        super.reset()
        photosUpdated = false
    }

}
