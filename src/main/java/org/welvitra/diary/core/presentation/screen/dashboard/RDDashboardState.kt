/*
 * Render-data snapshot of the dashboard; panels is null until the view state has panels.
 */
package org.welvitra.diary.core.presentation.screen.dashboard

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIEmbedding

data class RDDashboardState(
    val panels: List<RDUIEmbedding.Panel>?
): RDState()
