package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import presentation.communication.renderData.RDUIScheduledItem.Planner.Reminder.HabitRecord

/**
 * Same record type as HabitRecordContent, but passed to habitRecordReminderContent instead.
 */
class HabitRecordReminderContent(val record: HabitRecord) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        habitRecordReminderContent(record)
    }
}
