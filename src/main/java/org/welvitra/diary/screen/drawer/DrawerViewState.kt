/*
 * Holds which drawer section to expand and the items to fill it with. show sets both and returns
 * this for chaining.
 */
package org.welvitra.diary.screen.drawer

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel

class DrawerViewState(
        var showContentForModel: EntityModel<out DetailItem>? = null,
        var items: List<DetailItem> = emptyList()
): ViewState() {

    /**
     * Only the model is cleared, so render draws nothing. The items list is kept until the next
     * show.
     */
    override fun reset() {
        super.reset()
        showContentForModel = null
    }

    fun show(model: EntityModel<out DetailItem>, items: List<DetailItem>): DrawerViewState {
        showContentForModel = model
        this.items = items
        return this
    }
}
