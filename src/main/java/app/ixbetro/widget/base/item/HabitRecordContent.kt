package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import presentation.communication.renderData.RDUIScheduledItem.Planner.Reminder.HabitRecord

/**
 * Parameterless content that holds one habit record and passes it on each invoke.
 */
class HabitRecordContent(val record: HabitRecord) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        habitRecordContent(record)
    }
}
