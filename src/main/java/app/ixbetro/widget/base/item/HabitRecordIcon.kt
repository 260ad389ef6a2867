package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import presentation.communication.renderData.RDUIScheduledItem.Planner.Reminder.HabitRecord
import app.ixbetro.widget.WidgetUtils
import org.torsavan.diary.R
import presentation.communication.renderData.toCore

/**
 * Holds one habit record: the leading habit icon of its row in WidgetWeekDay, tinted with its swatch.
 */
class HabitRecordIcon(val record: HabitRecord) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        WidgetIcon(
            R.drawable.ic_habit,
            tint = WidgetUtils.visibleColor(record.swatch?.color?.toCore()),
            size = 16
        )
    }
}
