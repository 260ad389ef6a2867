/*
 * Holds what the detail-item entries screen renders: the loaded data, its swatch, the cover or
 * avatar file and a to-writes count. One-shot flags mark which parts changed. Each mutator sets a
 * value and its flag and returns this, so the result composer can chain calls. reset clears the
 * flags.
 */
package org.welvitra.diary.feature.detailItemEntries

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.core.entity.PhotoContainer
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.utils.extensionFunction.defaultSwatch
import java.io.File

class DetailItemEntriesViewState<T: DetailItem>(
        val item: Item<T>,
        var swatch: Swatch? = null,
        var photo: File? = null, //cover or avatar
        var coverOrAvatarUpdated: Boolean = false,
        var hasCover: Boolean = false,
        var toWritesSize: Int = 0,
        var toWritesSizeUpdated: Boolean = false
): ViewState() {
   /**
    * Not set until gotData runs; reading it earlier throws UninitializedPropertyAccessException.
    */
   lateinit var data: T

    override fun reset() {
        super.reset()
        coverOrAvatarUpdated = false
        toWritesSizeUpdated = false
    }

    fun gotData(data: T): DetailItemEntriesViewState<T> {
        this.data = data
        // Swatch and hasCover change only for data with swatches; otherwise their earlier values
        // stay.
        if (data is HasSwatches) {
            swatch = data.swatches ?: defaultSwatch
            // True only when the data is also a PhotoContainer whose photo is not null.
            hasCover = data is PhotoContainer && data.photo != null
        }

        renderContent()
        return this
    }

    fun updateCoverOrAvatar(cover: File?): DetailItemEntriesViewState<T> {
        photo = cover
        coverOrAvatarUpdated = true
        return this
    }

    fun getToWritesSize(size: Int): DetailItemEntriesViewState<T> {
        this.toWritesSize = size
        toWritesSizeUpdated = true
        return this
    }
}
