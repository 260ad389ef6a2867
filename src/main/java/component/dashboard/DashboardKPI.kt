package component.dashboard

import entity.Objective
import entity.support.DynamicRange
import entity.support.Item
import entity.support.objective.KPIInfo as ObjectiveKPIInfo

/**
 * A KPI shown on a dashboard's KPIs panel: a standalone KPI, or one taken from an objective (one of
 * its KPIs by id, or its subtasks).
 */
sealed class DashboardKPI {
    data class Standalone(val info: ObjectiveKPIInfo, val range: DynamicRange.Past? = null) : DashboardKPI()

    sealed class FromObjective(open val objective: Item<out Objective>) : DashboardKPI() {
        data class KPIInfo(override val objective: Item<out Objective>, val kpi: String) : FromObjective(objective)
        data class Subtasks(override val objective: Item<out Objective>) : FromObjective(objective)
    }
}
