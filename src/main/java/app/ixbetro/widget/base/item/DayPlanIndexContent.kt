package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import presentation.communication.renderData.RDDayPlan

/**
 * Plan comes before index here, the order dayPlanIndexContent receives them in.
 */
class DayPlanIndexContent(
    val plan: RDDayPlan,
    val index: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        dayPlanIndexContent(plan, index)
    }
}
