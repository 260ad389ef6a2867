/*
 * Draws one block plan of the planner tab as a callable composable, handing WidgetBlockPlan the
 * day's date, the timer state and the widget background color.
 */
package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import app.ixbetro.widget.base.item.WidgetBlockPlan
import org.welvitra.diary.screen.widgets.AppWidget
import presentation.communication.renderData.RDDayBlockPlan
import presentation.communication.renderData.RDMyDayAppWidgetTabContent
import presentation.communication.renderData.toCore

private class MyDayWidgetCompanionBlockPlanItem(
    private val blockPlan: RDDayBlockPlan,
    private val tabContent: RDMyDayAppWidgetTabContent,
    private val config: AppWidget.MyDay
) : @Composable () -> Unit {
    /**
     * The date comes from the Planner variant's day plan, and any other tabContent makes the cast
     * throw.
     */
    @Composable
    override fun invoke() = WidgetBlockPlan(
        plan = blockPlan,
        date = (tabContent as RDMyDayAppWidgetTabContent.Planner).dayPlan.date.toCore(),
        timerState = tabContent.timerState,
        color = config.backgroundColor
    )
}
