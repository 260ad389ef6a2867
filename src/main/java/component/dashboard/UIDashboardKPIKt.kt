/*
 * Converts a stored dashboard KPI into its display form, resolving references through the
 * repositories. Standalone entries convert their info and keep their range. Objective-based
 * entries look up the objective once and use a not-found item when it is absent.
 */
package component.dashboard

import entity.allKPIs
import entity.support.UIItem
import entity.support.toUIItem
import entity.support.ui.toUI
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import ui.UICompletableItemKPIInfo
import ui.toUI
import utils.getOfIdOrNull
import value.CompletableItemKPIInfo

suspend fun DashboardKPI.toUI(repositories: Repositories): UIDashboardKPI {
    return when (this) {
        is DashboardKPI.Standalone -> UIDashboardKPI.Standalone(
            info.toUI(repositories),
            range
        )
        is DashboardKPI.FromObjective -> {
            // Shared by both objective variants; null means the objective could not be found.
            val objectiveFound = repositories.getItem(objective)
            when (this) {
                is DashboardKPI.FromObjective.KPIInfo -> {
                    UIDashboardKPI.FromObjective.KPIInfo(
                        objectiveFound?.toUIItem() ?: UIItem.NotFound(objective),
                        kpi,
                        run {
                            // Searches only the objective's completable-item KPIs by id; a missing
                            // objective or unknown id leaves info null.
                            objectiveFound?.allKPIs?.filterIsInstance<CompletableItemKPIInfo.KPI>()?.getOfIdOrNull(kpi)?.toUI(repositories)?.let {
                                // Unwraps the display KPI variant to its inner kpi value.
                                it as UICompletableItemKPIInfo.KPI
                                it.kpi
                            }
                        }


                    )
                }
                is DashboardKPI.FromObjective.Subtasks -> UIDashboardKPI.FromObjective.Subtasks(
                    objectiveFound?.toUIItem() ?: UIItem.NotFound(objective)
                )
            }
        }
    }
}
