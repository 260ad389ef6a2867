package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import org.welvitra.diary.appcore.entity.support.Color
import presentation.communication.renderData.RDUIScheduledItem.Planner.CalendarSession
import app.ixbetro.widget.WidgetUtils
import presentation.communication.renderData.RDPriority

/**
 * Same session and color pair: the trailing slot of a session card in WidgetWeekDay.
 */
class CalendarSessionBadge(
    val session: CalendarSession,
    val color: Color?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Only High priority shows an icon, colored from the session color like the card's text.
        if (session.priority == RDPriority.High) {
            WidgetPriorityIcon(WidgetUtils.secondaryTextColor(color))
        }
    }
}
