package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import presentation.communication.renderData.RDUIScheduledItem.Planner.Reminder.HabitRecord

/**
 * Same record type as HabitRecordContent: the trailing row (HabitRecordRow) of its row in WidgetWeekDay.
 */
class HabitRecordReminderContent(val record: HabitRecord) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        WidgetRow(content = { HabitRecordRow(record)(this) })
    }
}
