/*
 * Holds the detail screen's mutable state, which the composers change in place and then return for
 * chaining. The Updated flags mark one-shot changes and are cleared by reset. Photo, swatch,
 * hasCover and toWritesSize keep their values across resets.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

import java.io.File

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.utils.extensionFunction.defaultSwatch

class DetailItemEntriesViewState<T: DetailItem> (item: Item<out T>, var swatch: Swatch? = null, var photo: File? = null, var coverOrAvatarUpdated: Boolean = false, var hasCover: Boolean = false, var toWritesSize: Int = 0, var toWritesSizeUpdated: Boolean = false): ViewState() {
    /**
     * Unchecked cast that narrows the out-projected item so it can be exposed as Item<T>.
     */
    val item: Item<T> = item as Item<T>
    /**
     * Set only by gotData. Reading it before the first data arrives throws.
     */
    lateinit var data: T
    /**
     * Clears the one-shot flags, so a cover or size change is reported only until the next reset.
     */
    override fun reset() {
        super.reset()
        coverOrAvatarUpdated = false
        toWritesSizeUpdated = false
    }
    fun gotData(data: T): DetailItemEntriesViewState<T> {
        this.data = data
        if (data is HasSwatches) {
            // Falls back to defaultSwatch when the item has none. hasCover is recomputed only for
            // items with swatches; otherwise it keeps its previous value.
            swatch = data.swatches ?: defaultSwatch
            hasCover = data is PhotoContainer && data.photo != null
        }
        renderContent()
        return this
    }
    fun updateCoverOrAvatar(cover: File?) : DetailItemEntriesViewState<T> {
        photo = cover
        coverOrAvatarUpdated = true
        return this
    }
    fun getToWritesSize(size: Int) : DetailItemEntriesViewState<T> {
        toWritesSize = size
        toWritesSizeUpdated = true
        return this
    }
}
