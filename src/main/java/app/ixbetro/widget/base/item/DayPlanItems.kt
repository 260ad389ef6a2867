package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.unit.ColorProvider
import presentation.communication.renderData.RDDayPlan
import presentation.communication.renderData.RDUIItem
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row

/**
 * The title slot of a day's header in WidgetWeekDay (the day's valid themes, its date text, the
 * header color and the plan): a centered row drawn by DayPlanRowItems.
 */
class DayPlanItems(
    val items: List<RDUIItem.Valid>,
    val text: String,
    val provider: ColorProvider,
    val plan: RDDayPlan
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            DayPlanRowItems(items, text, provider, plan)(this)
        }
    }
}
