/*
 * Holds the configuration screen's state: the widget id fixed at construction, the last chosen
 * item, and two flags that signal a new item and a successful widget creation.
 */
package org.welvitra.diary.feature.widget

import org.welvitra.diary.appcore.architecture.ViewState
import org.welvitra.diary.core.entity.DetailItem

class EntriesContainerWidgetConfigViewState constructor(
        val widgetId: Int,
        var currentItem: DetailItem? = null,
        var updateCurrentItem: Boolean = false,
        var createAppWidgetSuccess: Boolean = false
): ViewState() {
    /**
     * Clears only the two signal flags; currentItem and widgetId are kept across a reset.
     */
    override fun reset() {
        super.reset()
        updateCurrentItem = false
        createAppWidgetSuccess = false
    }
    fun setItem(item: DetailItem): EntriesContainerWidgetConfigViewState {
        currentItem = item
        updateCurrentItem = true
        return this
    }
    fun created(): EntriesContainerWidgetConfigViewState {
        createAppWidgetSuccess = true
        return this
    }
}
