/*
 * Reduces results into the config screen's view state; updateState only defers to the base class,
 * so no result gets special handling here.
 */
package org.welvitra.diary.screen.widgets.detailItem.config

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class DetailItemAppWidgetConfigResultComposer(viewState: DetailItemAppWidgetConfigViewState): BaseResultComposer<DetailItemAppWidgetConfigViewState>(viewState) {

    override fun updateState(result: Result, state: DetailItemAppWidgetConfigViewState): DetailItemAppWidgetConfigViewState {
        return super.updateState(result, state)
    }
}
