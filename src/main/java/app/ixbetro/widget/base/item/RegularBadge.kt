package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import presentation.communication.renderData.RDUIScheduledItem.Planner.Reminder.Regular

/**
 * Holds one regular reminder: the trailing row (RegularRow) of its row in WidgetWeekDay.
 */
class RegularBadge(
    val regular: Regular
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        WidgetRow(content = { RegularRow(regular)(this) })
    }
}
