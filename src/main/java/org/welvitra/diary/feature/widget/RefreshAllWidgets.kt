/*
 * Recomputes render data for the given widgets, using the repositories carried by the refresh
 * request.
 */
package org.welvitra.diary.feature.widget

import operation.widget.RefreshWidgetRenderData
import org.welvitra.diary.screen.widgets.AppWidget

private suspend fun refreshAllWidgets(widgets: List<AppWidget>, all: WidgetUseCase.RefreshAll) {
    RefreshWidgetRenderData(widgets, all.repositories).run()
}
