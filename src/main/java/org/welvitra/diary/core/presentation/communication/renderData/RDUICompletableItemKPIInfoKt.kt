/*
 * Maps each ui.UICompletableItemKPIInfo variant onto its render-data twin, converting the nested
 * item or KPI with their own toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

fun ui.UICompletableItemKPIInfo.toRD(): RDUICompletableItemKPIInfo {
    // Children carries no data, so it maps to the shared singleton object.
    return when (this) {
        is ui.UICompletableItemKPIInfo.LinkedItem -> RDUICompletableItemKPIInfo.LinkedItem(this.item.toRD())
        is ui.UICompletableItemKPIInfo.Children -> RDUICompletableItemKPIInfo.Children
        is ui.UICompletableItemKPIInfo.KPI -> RDUICompletableItemKPIInfo.KPI(this.kpi.toRD())
    }
}
