/*
 * Mutable state shared by the event composer, the result composer and the view controller. It
 * holds the current query, the photo list, and a one-shot diff with its flag. The update methods
 * change fields in place and return the same instance.
 */
package org.welvitra.diary.feature.photos

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.appcore.extensionFunction.loge

class PhotosViewState(
        var entriesQuery: QuerySpec,
        var photos: List<UIPhoto> = listOf(),
        var diff: DiffUtil.DiffResult? = null,
        var photosUpdated: Boolean = false
): ViewState() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var item: DetailItem

    /**
     * Clears only the one-shot diff and flag; the query and photos stay, so a later load-more
     * builds on them.
     */
    override fun reset() {
        super.reset()
        diff = null
        photosUpdated = false
    }

    fun dataUpdated(photos: List<UIPhoto>, diff: DiffUtil.DiffResult?, querySpec: QuerySpec): PhotosViewState {
        this.entriesQuery = querySpec
        this.photos = photos
        this.diff = diff
        this.photosUpdated = true
        loge { "PhotosViewState dataUpdated: size: ${photos.size}"}
        return this
    }

    fun updateQuerySpec(querySpec: QuerySpec): PhotosViewState {
        this.entriesQuery = querySpec
        return this
    }
}
