/*
 * The state for configuring one app widget, identified by widgetId. It holds the chosen entries
 * container and two flags, one for an item change and one for successful creation.
 */
package org.welvitra.diary.screen.widgets

import org.welvitra.diary.base.architecture.ViewState
import org.welvitra.diary.screen.base.EntriesContainer

class EntriesContainerWidgetConfigViewState(
    val widgetId: Int,
    var currentItem: EntriesContainer? = null,
    var updateCurrentItem: Boolean = false,
    var createAppWidgetSuccess: Boolean = false
    ): ViewState() {

    /**
     * Clears both flags but keeps currentItem, so the item persists while each flag signals its
     * change only once.
     */
    override fun reset() {
        super.reset()
        updateCurrentItem = false
        createAppWidgetSuccess = false
    }

    fun setItem(item: EntriesContainer): EntriesContainerWidgetConfigViewState {
        currentItem = item
        updateCurrentItem = true
        return this
    }

    fun created(): EntriesContainerWidgetConfigViewState {
        createAppWidgetSuccess = true
        return this
    }
}
