/*
 * Holds the mutable render state of the photos view: the item, its swatch, the photo count and the
 * habit and template lists. The got methods change this same instance and return it, which lets
 * the result composer update it in place. The Updated flags mark which parts changed, and reset
 * clears them again. Of the three update methods, only gotGallery calls renderContent.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemPhotos

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.HasSwatches
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.UIHabit
import org.welvitra.diary.appcore.entity.support.UITemplate
import org.welvitra.diary.appcore.presentation.screen.progressCards.ProgressCardsViewState

class DetailItemPhotosViewState(
        val detailItem: Item<out Entity>,
        val progressesViewState: ProgressCardsViewState,
        model: EntityModel<out Entity>, var swatchUpdated: Boolean = false,
        var swatch: Swatch? = null,
        var photosCount: Int = 0, var photosCountUpdated: Boolean = false,
        var habits: List<UIHabit> = listOf(), var templates: List<UITemplate> = listOf()
): ViewState() {
    /**
     * This unchecked generic cast lets the model be used as an EntityModel of any Entity. It is
     * not checked at runtime.
     */
    val model = model as EntityModel<Entity>
    /**
     * Reading item before gotItem runs throws UninitializedPropertyAccessException.
     */
    lateinit var item: DetailItem

    fun gotGallery(habits: List<UIHabit>, templates: List<UITemplate>):DetailItemPhotosViewState {
        this.habits = habits
        this.templates = templates
        renderContent()
        return this
    }

    /**
     * The swatch is replaced only when the item has swatches, otherwise the earlier swatch stays.
     * swatchUpdated is set to true either way.
     */
    fun gotItem(item: DetailItem): DetailItemPhotosViewState {
        this.item = item
        if (item is HasSwatches) {
            swatch = item.swatches
        }
        swatchUpdated = true

        return this
    }

    fun gotPhotosCount(count: Int): DetailItemPhotosViewState {
        photosCount = count
        photosCountUpdated = true
        return this
    }

    /**
     * Only the two flags are cleared. The swatch, count, item and lists keep their values.
     */
    override fun reset() {
        super.reset()
        swatchUpdated = false
        photosCountUpdated = false
    }
}
