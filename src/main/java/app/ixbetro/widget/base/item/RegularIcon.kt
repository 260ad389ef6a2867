package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import presentation.communication.renderData.RDUIScheduledItem.Planner.Reminder.Regular
import app.ixbetro.widget.WidgetUtils
import org.torsavan.diary.R
import presentation.communication.renderData.toCore

/**
 * Holds one regular reminder: the leading reminder icon of its row in WidgetWeekDay, tinted with its swatch.
 */
class RegularIcon(val regular: Regular) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        WidgetIcon(
            R.drawable.ic_reminder,
            tint = WidgetUtils.visibleColor(regular.swatch?.color?.toCore()),
            size = 16
        )
    }
}
