package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.layout.RowScope
import androidx.glance.unit.ColorProvider
import presentation.communication.renderData.RDDayPlan

/**
 * Row body as an object; the RowScope receiver arrives as p1 and is passed to dayPlanRow last.
 */
class DayPlanRow(
    val provider: ColorProvider,
    val plan: RDDayPlan
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(p1: RowScope) {
       dayPlanRow(provider, plan, p1)
    }
}
