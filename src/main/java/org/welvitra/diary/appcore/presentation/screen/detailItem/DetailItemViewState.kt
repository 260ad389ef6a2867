/*
 * Holds the detail screen's state for one item. gotItem stores the loaded item and derives the
 * cover, swatch and avatar fields from its entity, while the other mutators each change one field.
 * Every mutator except updateSort then calls renderContent, and each returns this so that calls
 * can be chained.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItem

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.HasCover
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.entity.support.UIDetailItem
import org.welvitra.diary.core.data.PhotoFile

class DetailItemViewState(val itemData: Item<out DetailItem>,
                          var swatch: Swatch? = null,
                          var hasCover: Boolean = false,
                          var hasAvatar: Boolean = false,
                          var cover: PhotoFile? = null,
                          var timelineIsEmpty: Boolean = false,
                          var writeLaterCount: Int = 0,
                          var sortDateCreatedDescending: Boolean = true) : ViewState() {

    /**
     * Only gotItem sets this, so reading it or detailItem before the first gotItem throws, as any
     * lateinit property does.
     */
    lateinit var item: UIDetailItem<DetailItem>
    val detailItem: DetailItem
        get() = item.entity


    fun gotItem(item: UIDetailItem<DetailItem>): DetailItemViewState {
        this.item = item
        val entity = item.entity
        // hasCover follows the entity's own photo, but cover comes from the wrapper's photo file,
        // so cover can stay null while hasCover is true.
        if (entity is HasCover) {
            swatch = entity.swatches
            hasCover = entity.photo != null
            cover = item.photo?.file
        }
        // gotItem sets hasAvatar only to true and never back to false, so a later item without a
        // photo keeps an earlier true.
        if (entity is Person && entity.photo != null) {
            hasAvatar = true
        }
        renderContent()
        return this
    }

    fun gotPhoto(photo: PhotoFile): DetailItemViewState {
        cover = photo
        renderContent()
        return this
    }

    override fun reset() {
        super.reset()
    }

    fun timelineIsEmpty(isEmpty: Boolean): DetailItemViewState {
        timelineIsEmpty = isEmpty
        renderContent()
        return this
    }

    /**
     * Unlike the other mutators, this one does not call renderContent.
     */
    fun updateSort(dateCreatedDescending: Boolean): DetailItemViewState {
        this.sortDateCreatedDescending = dateCreatedDescending
        return this
    }

    fun writeLaterCountUpdated(count: Int): DetailItemViewState {
        writeLaterCount = count
        renderContent()
        return this
    }
}
