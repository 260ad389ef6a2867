package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.layout.RowScope
import presentation.communication.renderData.RDUIScheduledItem.Planner.Reminder.HabitRecord

/**
 * The RowScope receiver arrives as p1 and is passed after the record.
 */
class HabitRecordRow(
    val record: HabitRecord
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(p1: RowScope) {
       habitRecordRow(record, p1)
    }
}
