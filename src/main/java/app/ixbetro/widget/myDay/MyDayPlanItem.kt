package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.layout.Box
import androidx.glance.layout.padding
import app.ixbetro.widget.base.item.WidgetBlockPlan
import org.welvitra.diary.screen.widgets.AppWidget
import presentation.communication.renderData.RDDayBlockPlan
import presentation.communication.renderData.RDMyDayAppWidgetTabContent
import presentation.communication.renderData.toCore

/**
 * Lazy list item content for the day block plans of the MyDay widget.
 * Each item wraps WidgetBlockPlan with 8dp padding at the start, end and bottom.
 */
class MyDayPlanItem(
    private val items: List<RDDayBlockPlan>,
    private val tabContent: RDMyDayAppWidgetTabContent,
    private val config: AppWidget.MyDay
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val plan = items[i]
        // Bottom-only padding keeps consecutive items 8dp apart.
        Box(
            modifier = GlanceModifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
        ) {
            // Every block gets the same tabContent and config; only the plan differs.
            // tabContent must be the Planner variant, or the cast throws.
            WidgetBlockPlan(
                plan = plan,
                date = (tabContent as RDMyDayAppWidgetTabContent.Planner).dayPlan.date.toCore(),
                timerState = tabContent.timerState,
                color = config.backgroundColor
            )
        }
    }
}
