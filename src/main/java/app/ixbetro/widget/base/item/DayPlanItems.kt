package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.unit.ColorProvider
import presentation.communication.renderData.RDDayPlan
import presentation.communication.renderData.RDUIItem

/**
 * Single-list counterpart of DayPlanItemsColumn with no scope; arguments reach dayPlanItems in
 * constructor order.
 */
class DayPlanItems(
    val items: List<RDUIItem.Valid>,
    val text: String,
    val provider: ColorProvider,
    val plan: RDDayPlan
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        dayPlanItems(items, text, provider, plan)
    }
}
