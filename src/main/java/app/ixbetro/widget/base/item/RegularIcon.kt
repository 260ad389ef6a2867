package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import presentation.communication.renderData.RDUIScheduledItem.Planner.Reminder.Regular

/**
 * Holds one regular reminder and passes it to regularIcon on every invoke.
 */
class RegularIcon(val regular: Regular) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        regularIcon(regular)
    }
}
