/*
 * Draws a dashboard panel of the planner tab as a callable composable and hands the week start to
 * WidgetDashboardPanel as its day.
 */
package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import app.ixbetro.widget.base.item.dashboard.WidgetDashboardPanel
import entity.support.WeekDay
import presentation.communication.renderData.RDWidgetDashboardPanelContent

private class MyDayWidgetCompanionPlannerPanelItem(
    private val panelContent: RDWidgetDashboardPanelContent,
    private val weekStart: WeekDay
) : @Composable () -> Unit {
    /**
     * Passes the same two values as the dashboard panel item, so both draw alike.
     */
    @Composable
    override fun invoke() = WidgetDashboardPanel(
        content = panelContent,
        day = weekStart
    )
}
