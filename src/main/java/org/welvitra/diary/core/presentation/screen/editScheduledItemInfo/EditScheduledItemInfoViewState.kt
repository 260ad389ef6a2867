/*
 * Mutable view state holding the scheduled item info being edited and its optional UI form.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItemInfo

import org.welvitra.diary.core.component.architecture.ViewState
import ui.UIScheduledItemInfo
import value.ScheduledItemInfo

class EditScheduledItemInfoViewState(
    var data: ScheduledItemInfo,
    var ui: UIScheduledItemInfo? = null,
) : ViewState() {
    override fun resetTransientState() {
        super.resetTransientState()
    }

    /**
     * Replaces both fields, marks content for rendering, and returns this same object for
     * chaining.
     */
    fun gotData(data: ScheduledItemInfo, ui: UIScheduledItemInfo): EditScheduledItemInfoViewState {
        this.data = data
        this.ui = ui
        renderContent()
        return this
    }
}
