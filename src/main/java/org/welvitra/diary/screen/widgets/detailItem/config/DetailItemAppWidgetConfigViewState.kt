/*
 * View state carrying only the id of the widget being configured.
 */
package org.welvitra.diary.screen.widgets.detailItem.config

import org.welvitra.diary.appcore.architecture.ViewState

class DetailItemAppWidgetConfigViewState(val widgetId: Int): ViewState() {
    override fun reset() {
        super.reset()
    }
}
