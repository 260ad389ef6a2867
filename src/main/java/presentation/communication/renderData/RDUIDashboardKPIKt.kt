/*
 * Converts a dashboard KPI from UI form into render data for each of its three cases.
 */
@file:JvmName("RDUIDashboardKPIKt")

package presentation.communication.renderData

import component.dashboard.UIDashboardKPI

/**
 * For Standalone, a null range or one that converts to anything but RDDynamicRange.Past becomes
 * null. Both FromObjective cases convert the objective, and KPIInfo also keeps kpiId.
 */
fun UIDashboardKPI.toRD(): RDUIDashboardKPI = when (this) {
    is UIDashboardKPI.Standalone -> RDUIDashboardKPI.Standalone(
        info = info.toRD(),
        range = range?.toRD() as? RDDynamicRange.Past,
    )
    is UIDashboardKPI.FromObjective.KPIInfo -> RDUIDashboardKPI.FromObjective.KPIInfo(
        objective = objective.toRD(),
        kpiId = kpiId,
        info = info?.toRD(),
    )
    is UIDashboardKPI.FromObjective.Subtasks -> RDUIDashboardKPI.FromObjective.Subtasks(
        objective = objective.toRD(),
    )
}
