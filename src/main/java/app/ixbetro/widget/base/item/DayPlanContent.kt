package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.unit.ColorProvider
import presentation.communication.renderData.RDDayPlan
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row

/**
 * Provider comes before plan here, as DayPlanRow takes them: the trailing slot of a day's header in
 * WidgetWeekDay, a centered row with the add button.
 */
class DayPlanContent(
    val provider: ColorProvider,
    val plan: RDDayPlan
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            DayPlanRow(provider, plan)(this)
        }
    }
}
