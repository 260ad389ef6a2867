/*
 * Render-data snapshot of the create-new-item screen: an optional planner line, a render flag and
 * an optional default time of day.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import presentation.communication.renderData.RDNLPLineOutput
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUITimeOfDay

data class RDCreateNewItemState(
    val plannerLine: RDNLPLineOutput?,
    val toRenderPlannerLine: Boolean,
    val toSetDefaultTimeOfDay: RDUITimeOfDay?
): RDState()
