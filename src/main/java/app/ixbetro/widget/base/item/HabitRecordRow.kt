package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.layout.RowScope
import presentation.communication.renderData.RDUIScheduledItem.Planner.Reminder.HabitRecord
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer
import androidx.glance.layout.width
import app.ixbetro.widget.WidgetUtils
import org.welvitra.diary.core.component.platform.format
import presentation.communication.renderData.RDPriority

/**
 * The RowScope receiver arrives as p1; draws the record's priority icon and time of day, as WidgetWeekDay does.
 */
class HabitRecordRow(
    val record: HabitRecord
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(p1: RowScope) {
        // Only High priority shows an icon; the spacers are always drawn.
        if (record.priority == RDPriority.High) {
            WidgetPriorityIcon(WidgetUtils.secondaryTextColor())
        }
        Spacer(GlanceModifier.width(4.dp))
        WidgetSubtitle(record.timeOfDay.format())
        Spacer(GlanceModifier.width(4.dp))
    }
}
