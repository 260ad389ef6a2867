/*
 * Render-data form of the KPIs panel, holding KPI snapshots (null by default) and panel configs;
 * the other render fields come from RDState.
 */
package org.welvitra.diary.core.presentation.screen.KPIsPanel

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUICompletableItemKPISnapshot
import presentation.communication.renderData.RDUIPanelConfigs

data class RDKPIsPanelState(
        val snapshots: List<RDUICompletableItemKPISnapshot>? = null,
        val uiConfigs: RDUIPanelConfigs.KPIs?,
) : RDState()
