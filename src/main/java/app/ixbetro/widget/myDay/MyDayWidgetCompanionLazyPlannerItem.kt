/*
 * Draws the planner tab's timer row as a callable composable that takes the lazy item scope, with
 * the same 8dp side and bottom padding as the timer row in lazyListContent.
 */
package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import androidx.glance.appwidget.lazy.LazyItemScope
import component.widget.AppWidgetContent
import org.welvitra.diary.screen.widgets.AppWidget
import presentation.communication.renderData.RDMyDayAppWidgetTabContent
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.padding
import app.ixbetro.widget.base.item.WidgetTimerState

private class MyDayWidgetCompanionLazyPlannerItem(
    private val tabContent: RDMyDayAppWidgetTabContent,
    private val contentDay: AppWidgetContent.MyDay,
    private val config: AppWidget.MyDay
) : @Composable (LazyItemScope) -> Unit {
    /**
     * The scope argument is not read, so the row renders the same in any item.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The timer row of the planner tab; tabContent must be the Planner variant, or the cast throws.
        Box(modifier = GlanceModifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp)) {
            // compact follows the loading flag, so the row is drawn compact while the timer state
            // loads.
            WidgetTimerState(
                planner = tabContent as RDMyDayAppWidgetTabContent.Planner,
                color = config.backgroundColor,
                compact = contentDay.isLoadingTimerState
            )
        }
    }
}
