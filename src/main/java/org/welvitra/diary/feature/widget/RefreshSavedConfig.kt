/*
 * Recomputes render data only for the widget whose configuration was saved.
 */
package org.welvitra.diary.feature.widget

import operation.widget.RefreshWidgetRenderData

private suspend fun refreshSavedConfig(config: WidgetUseCase.SaveConfig){
    RefreshWidgetRenderData(listOf(config.widget), config.repositories).run()
}
