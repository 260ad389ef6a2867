package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.unit.ColorProvider
import presentation.communication.renderData.RDDayPlan

/**
 * Provider comes before plan here, the same order dayPlanContent takes them in.
 */
class DayPlanContent(
    val provider: ColorProvider,
    val plan: RDDayPlan
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        dayPlanContent(provider, plan)
    }
}
