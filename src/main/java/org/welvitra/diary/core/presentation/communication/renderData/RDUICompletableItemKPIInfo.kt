/*
 * Render-data form of what a completable item's KPI measures: a linked item, its children, or a
 * KPI.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUICompletableItemKPIInfo() {
    data class LinkedItem(val item: RDUIItem): RDUICompletableItemKPIInfo()
    object Children : RDUICompletableItemKPIInfo()
    data class KPI(val kpi: RDUIKPIInfo) : RDUICompletableItemKPIInfo()
}
