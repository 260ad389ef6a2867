/*
 * Holds the shown item and its optional swatch. gotItem stores the item, takes its swatches when
 * it has any, and flags the content for rendering.
 */
package org.welvitra.diary.screen.detailItem

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.appcore.entity.support.Swatch

class DetailItemViewState(
        var swatch: Swatch? = null
) : ViewState() {

    lateinit var item: DetailItem

    override fun reset() {
        super.reset()

    }


    fun gotItem(item: DetailItem): DetailItemViewState {
        this.item = item
        // An item without swatches leaves the current swatch as it is, which is null unless it was
        // set earlier.
        if (item is HasSwatches) swatch = item.swatches
        renderContent()
        return this
    }
}
