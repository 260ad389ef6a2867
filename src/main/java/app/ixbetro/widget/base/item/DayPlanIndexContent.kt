package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import presentation.communication.renderData.RDDayPlan
import androidx.glance.GlanceModifier
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import org.welvitra.diary.core.extensionFunction.splitToChunks
import presentation.communication.renderData.allSessions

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

/**
 * Row [index] of the plan's session cards, two per row as WidgetWeekDay lays them out; nothing
 * for an index past the last row.
 */
@Composable
private fun dayPlanIndexContent(plan: RDDayPlan, index: Int) {
    plan.calendar.allSessions.splitToChunks(2).getOrNull(index)?.let { sessions ->
        Row(modifier = GlanceModifier.fillMaxWidth()) {
            ItemsRow(sessions)(this)
        }
    }
}
