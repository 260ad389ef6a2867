package org.welvitra.diary.core.presentation.screen.configDetailItemWidget

import org.welvitra.diary.core.presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDViewControllerId

/**
 * Render-data copy of the view state; it does not carry widgetId.
 */
data class RDConfigDetailItemWidgetState(
        val editLabelsViewId: RDViewControllerId,
        val notifyWidgetCreated: Boolean): RDState()
