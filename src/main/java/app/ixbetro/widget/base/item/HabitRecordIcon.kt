package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import presentation.communication.renderData.RDUIScheduledItem.Planner.Reminder.HabitRecord

/**
 * Holds one habit record and passes it to habitRecordIcon on every invoke.
 */
class HabitRecordIcon(val record: HabitRecord) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        habitRecordIcon(record)
    }
}
