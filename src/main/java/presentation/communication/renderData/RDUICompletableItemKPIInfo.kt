/*
 * Serializable sealed form of a completable item's KPI source: a KPI, a linked item, or its
 * children.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUICompletableItemKPIInfo {

    @Serializable
    data class KPI(val kpi: RDUIKPIInfo) : RDUICompletableItemKPIInfo()

    @Serializable
    data class LinkedItem(val item: RDUIItem) : RDUICompletableItemKPIInfo()

    /**
     * Carries no data, so one shared object stands for every occurrence.
     */
    @Serializable
    object Children : RDUICompletableItemKPIInfo()
}
