/*
 * Converts a UI dashboard KPI into render data by matching its three concrete variants and
 * converting the nested objective and info.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.dashboard.UIDashboardKPI

fun UIDashboardKPI.toRD(): RDUIDashboardKPI {
    // A null info in KPIInfo stays null through the safe call instead of being converted, and
    // kpiId is copied as is.
    return when (this) {
        is UIDashboardKPI.Standalone -> RDUIDashboardKPI.Standalone(this.info.toRD())
        is UIDashboardKPI.FromObjective.KPIInfo -> RDUIDashboardKPI.FromObjective.KPIInfo(
            objective = objective.toRD(),
            kpiId = kpiId,
            info = info?.toRD()
        )
        is UIDashboardKPI.FromObjective.Subtasks -> RDUIDashboardKPI.FromObjective.Subtasks(objective.toRD())
    }
}
