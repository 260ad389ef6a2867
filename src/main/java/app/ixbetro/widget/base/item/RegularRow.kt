package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.layout.RowScope
import presentation.communication.renderData.RDUIScheduledItem.Planner.Reminder.Regular

/**
 * The RowScope receiver arrives as p1 and is passed after the reminder.
 */
class RegularRow(
    val regular: Regular
): @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(p1: RowScope) {
        regularRow(regular, p1)
    }
}
