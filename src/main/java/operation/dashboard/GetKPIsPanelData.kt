/*
 * Builds the data for a KPIs dashboard panel. Each configured KPI is first resolved to a triple of
 * entry, KPI info and starting date. That triple is then turned into a UI snapshot that ends at
 * the end of the applicable date range. Entries that fail to resolve, or whose snapshot is null,
 * are dropped, so the list may be shorter than configs.kpis.
 */
package operation.dashboard

import component.dashboard.DashboardKPI

import entity.Goal
import entity.Habit
import entity.Task
import entity.allKPIs
import entity.support.from
import entity.support.getDateRange
import entity.support.embedding.PanelConfigs
import entity.support.objective.currentSnapshotRange
import entity.support.ui.UIPanelConfigs
import entity.support.ui.toUI
import entity.support.getFrom

import operation.subtask.GetSubtasksKPISnapshot

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.operation.Operation

import ui.UICompletableItemKPISnapshot
import ui.getKPISnapshot
import ui.toUI

import utils.getOfIdOrNull

import value.CompletableItemKPIInfo

class GetKPIsPanelData(
    val configs: PanelConfigs.KPIs,
    val repositories: Repositories
) : Operation {

    /**
     * The result pairs the UI form of the panel configs with the surviving snapshots, in config
     * order.
     */
    suspend fun run(): Pair<UIPanelConfigs.KPIs, List<UICompletableItemKPISnapshot>> = configs.kpis.mapNotNull {
        getKPIInfoAndStartingDate(it)
    }.mapNotNull {
        val (kPI: DashboardKPI, kpi: CompletableItemKPIInfo, startingDate: DateTimeDate) = it
        // This mirrors the range choice in getKPIInfoAndStartingDate, so a standalone KPI takes
        // its start and end from the same range. Objective-based KPIs always end at the panel
        // range's end.
        val range = if (kPI is DashboardKPI.Standalone) {
            kPI.range?: configs.range
        } else {
            configs.range
        }
        kpi.getKPISnapshot(
            startingDate = startingDate,
            endingDate = range.getDateRange().to,
            repositories =  repositories,
            hostOrganizer = if (kPI is DashboardKPI.FromObjective) kPI.objective else null,
            getForChildrenKPI = {
                GetSubtasksKPISnapshot((kPI as DashboardKPI.FromObjective.Subtasks).objective, repositories).run()
            }
        )?.toUI(repositories)
    }.let {
        (configs.toUI(repositories) as UIPanelConfigs.KPIs) to it
    }

    /**
     * Returns null, dropping the entry, when the objective is missing, is not a Goal, Task or
     * Habit, lacks the KPI id, or has no starting date.
     */
    private suspend fun getKPIInfoAndStartingDate(dashboardKPI: DashboardKPI): Triple<DashboardKPI, CompletableItemKPIInfo, DateTimeDate>? {
        return when (dashboardKPI) {
            is DashboardKPI.Standalone -> {
                val range = dashboardKPI.range ?: configs.range
                Triple(
                    first = dashboardKPI,
                    second = CompletableItemKPIInfo.KPI(dashboardKPI.info),
                    third = range.getDateRange().from
                )
            }
            is DashboardKPI.FromObjective -> {
                // For objective-based KPIs, the starting date comes from the objective itself
                // rather than from the panel range.
                val objective = repositories.getItem(dashboardKPI.objective) ?: return null
                val kpi = when (dashboardKPI) {
                    is DashboardKPI.FromObjective.KPIInfo -> {
                        val kpis = when (objective) {
                            is Goal.Single -> objective.allKPIs
                            is Goal.Repeatable -> objective.allKPIs
                            is Task -> objective.kpis
                            is Habit -> objective.kpis
                            else -> return null
                        }
                        // Only the KPI variant of the info list is searched by id. The Children
                        // variant is never matched here.
                        kpis.filterIsInstance<CompletableItemKPIInfo.KPI>().getOfIdOrNull(dashboardKPI.kpi)
                    }
                    is DashboardKPI.FromObjective.Subtasks -> CompletableItemKPIInfo.Children
                } ?: return null
                Triple(
                    first = dashboardKPI,
                    second = kpi,
                    third = (when (objective) {
                        is Goal.Single -> objective.dateStarted
                        is Goal.Repeatable -> objective.repeat.currentSnapshotRange.from
                        is Task -> objective.dateStarted
                        is Habit -> objective.startingDate
                        else -> return null
                    }) ?: return null
                )
            }
        }
    }
}
