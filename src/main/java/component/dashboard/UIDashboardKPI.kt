/*
 * Display model for dashboard KPIs: a standalone KPI with an optional past range, or an entry tied
 * to an objective item that shows either one of its KPIs or its subtasks.
 */
package component.dashboard

import entity.Objective
import entity.support.DynamicRange
import entity.support.UIItem
import entity.support.ui.UIKPIInfo

sealed class UIDashboardKPI {
    data class Standalone(val info: UIKPIInfo, val range: DynamicRange.Past? = null): UIDashboardKPI()
    sealed class FromObjective(open val objective: UIItem<out Objective>): UIDashboardKPI() {
        /**
         * info is null when no KPI matching kpiId was resolved on the objective.
         */
        data class KPIInfo(
            override val objective: UIItem<out Objective>,
            val kpiId: String,
            val info: UIKPIInfo?
        ): FromObjective(objective)

        data class Subtasks(override val objective: UIItem<out Objective>): FromObjective(objective)
    }
}
