package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import org.welvitra.diary.appcore.entity.support.Color
import presentation.communication.renderData.RDUIScheduledItem.Planner.CalendarSession

/**
 * Same session and color pair, passed unchanged to calendarSessionBadge on each invoke.
 */
class CalendarSessionBadge(
    val session: CalendarSession,
    val color: Color
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        calendarSessionBadge(session, color)
    }
}
