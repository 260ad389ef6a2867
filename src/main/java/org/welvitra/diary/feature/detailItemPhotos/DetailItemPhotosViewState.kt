/*
 * Holds the detail item, its swatch and one-shot update flags for the photos screen to render.
 * gotItem and gotPhotosCount change this same instance and return it, and reset clears the flags
 * but keeps item and swatch.
 */
package org.welvitra.diary.feature.detailItemPhotos

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.appcore.entity.support.Swatch

class DetailItemPhotosViewState(var swatchUpdated: Boolean = false,
                                var swatch: Swatch? = null,
                                var photosCountUpdated: Int? = null): ViewState() {
    
    override fun reset() {
        super.reset()
        swatchUpdated = false
        photosCountUpdated = null
    }
    
    fun gotItem(item: DetailItem): DetailItemPhotosViewState {
        this.item = item
        if (item is HasSwatches) {
            swatch = item.swatches
        }
        // This is set even when the item has no swatches, so render still reapplies colours, using
        // defaultSwatch while swatch is null.
        swatchUpdated = true
        
        return this
    }
    fun gotPhotosCount(count: Int): DetailItemPhotosViewState {
        photosCountUpdated = count
        return this
    }
    
    lateinit var item: DetailItem
}
