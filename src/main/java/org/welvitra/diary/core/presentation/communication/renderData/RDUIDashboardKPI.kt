/*
 * Render-data dashboard KPI: either standalone KPI info, or a KPI taken from an objective item,
 * through a KPI id or through its subtasks.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIDashboardKPI {
    data class Standalone(val info: RDUIKPIInfo) : RDUIDashboardKPI()
    sealed class FromObjective(open val objective: RDUIItem) : RDUIDashboardKPI() {
        /**
         * info is nullable, so a KPI id can be present without resolved info.
         */
        data class KPIInfo(
            override val objective: RDUIItem,
            val kpiId: String,
            val info: RDUIKPIInfo?
        ): FromObjective(objective) {
        }
        data class Subtasks(override val objective: RDUIItem): FromObjective(objective) {}
    }
}
