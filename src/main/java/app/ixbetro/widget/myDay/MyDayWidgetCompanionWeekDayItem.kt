/*
 * Draws one day of the week planner as a callable composable built around a single day plan.
 */
package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import app.ixbetro.widget.base.item.WidgetWeekDay
import presentation.communication.renderData.RDDayPlan

private class MyDayWidgetCompanionWeekDayItem(
    private val dayPlan: RDDayPlan
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = WidgetWeekDay(dayPlan = dayPlan)
}
