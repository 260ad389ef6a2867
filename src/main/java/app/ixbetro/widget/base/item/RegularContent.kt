package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import presentation.communication.renderData.RDUIScheduledItem.Planner.Reminder.Regular

/**
 * Holds one regular reminder: its title, as a reminder row of WidgetWeekDay shows it.
 */
class RegularContent(
    val regular: Regular
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        WidgetListTileTitle(regular.displayingTitle, fontSize = 16)
    }
}
