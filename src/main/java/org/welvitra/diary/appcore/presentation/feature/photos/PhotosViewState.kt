/*
 * Mutable state of the photos screen, updated in place by the result composer. Each successful
 * load stores the photos and the query spec that produced them and sets photosUpdated, which reset
 * clears again.
 */
package org.welvitra.diary.appcore.presentation.feature.photos

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.photo.UIPhotoWithInfo
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.extensionFunction.loge

class PhotosViewState(photosCountLimit: Int?,
                           entriesQuery: QuerySpec,
                           photos: List<UIPhotoWithInfo> = emptyList(),
                           photosUpdated: Boolean = false): ViewState() {

    var entriesQuery = entriesQuery
    var photos: List<UIPhotoWithInfo> = photos
    var photosUpdated: Boolean = photosUpdated

    val photosCountLimit = photosCountLimit

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var item: DetailItem

    fun dataUpdated(photos: List<UIPhotoWithInfo>, querySpec: QuerySpec): PhotosViewState {
        this.entriesQuery = querySpec
        this.photos = photos
        // Stays true until reset, marking that the photo list changed since the last reset.
        photosUpdated = true
        loge { "PhotosViewState dataUpdated: size: ${photos.size}" }
        return this
    }

    override fun reset() {
        super.reset()
        photosUpdated = false
    }
}
