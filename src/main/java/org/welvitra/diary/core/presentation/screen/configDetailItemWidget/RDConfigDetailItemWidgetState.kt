/*
 * Render-data snapshot of the configuration state, with the organize view id in render-data form
 * plus the created flag.
 */
package org.welvitra.diary.core.presentation.screen.configDetailItemWidget

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDViewControllerId

data class RDConfigDetailItemWidgetState(
        val editLabelsViewId: RDViewControllerId,
        val notifyWidgetCreated: Boolean): RDState()
