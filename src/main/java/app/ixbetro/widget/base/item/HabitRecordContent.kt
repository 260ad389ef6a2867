package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import presentation.communication.renderData.RDUIScheduledItem.Planner.Reminder.HabitRecord

/**
 * Parameterless content that holds one habit record: its title, as a habit row of WidgetWeekDay shows it.
 */
class HabitRecordContent(val record: HabitRecord) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        WidgetListTileTitle(record.displayingTitle, fontSize = 16)
    }
}
