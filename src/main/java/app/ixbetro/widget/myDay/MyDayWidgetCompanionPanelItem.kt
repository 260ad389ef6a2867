/*
 * Draws one dashboard panel as a callable composable, passing the week start as
 * WidgetDashboardPanel's day argument.
 */
package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import app.ixbetro.widget.base.item.dashboard.WidgetDashboardPanel
import entity.support.WeekDay
import presentation.communication.renderData.RDWidgetDashboardPanelContent

private class MyDayWidgetCompanionPanelItem(
    private val panelContent: RDWidgetDashboardPanelContent,
    private val weekStart: WeekDay
) : @Composable () -> Unit {
    /**
     * Holds no state beyond the two values, so each call redraws the same panel.
     */
    @Composable
    override fun invoke() = WidgetDashboardPanel(
        content = panelContent,
        day = weekStart
    )
}
