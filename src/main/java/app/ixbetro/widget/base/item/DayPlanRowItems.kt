package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.layout.RowScope
import androidx.glance.unit.ColorProvider
import presentation.communication.renderData.RDDayPlan
import presentation.communication.renderData.RDUIItem

/**
 * Row counterpart of DayPlanItems: the same four arguments in the same order, then the RowScope
 * receiver as p1.
 */
class DayPlanRowItems(
    val items: List<RDUIItem.Valid>,
    val text: String,
    val provider: ColorProvider,
    val plan: RDDayPlan
): @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(p1: RowScope) {
        dayPlanRowItems(items, text, provider, plan, p1)
    }

}
