package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.layout.Box
import androidx.glance.layout.padding
import app.ixbetro.widget.base.item.dashboard.WidgetDashboardPanel
import entity.support.WeekDay
import presentation.communication.renderData.RDWidgetDashboardPanelContent

/**
 * Lazy list item content for the dashboard panel contents of the MyDay widget.
 * Each item wraps WidgetDashboardPanel with 8dp padding at the start, end and bottom.
 */
class MyDayPanelItem(
    private val items: List<RDWidgetDashboardPanelContent>,
    private val weekStart: WeekDay
) {
    /**
     * i must be a valid index into items, otherwise the lookup throws; scope is not used.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val content = items[i]
        // Top padding is left at its default of zero, which matches the other items' bottom-only
        // 8dp spacing.
        Box(
            modifier = GlanceModifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
        ) {
            WidgetDashboardPanel(content = content, day = weekStart)
        }
    }
}
