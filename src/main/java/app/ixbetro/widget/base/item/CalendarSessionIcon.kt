package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import org.welvitra.diary.appcore.entity.support.Color
import presentation.communication.renderData.RDUIScheduledItem.Planner.CalendarSession

/**
 * Same session and color pair, passed unchanged to calendarSessionIcon on each invoke.
 */
class CalendarSessionIcon(
    val session: CalendarSession,
    val color: Color
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
       calendarSessionIcon(session, color)
    }
}
