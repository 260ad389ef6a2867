package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import presentation.communication.renderData.RDUIScheduledItem.Planner.CalendarSession

/**
 * Takes no color, unlike the title, subtitle, icon and badge wrappers for a session.
 */
class CalendarSessionContent(
    val session: CalendarSession
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        calendarSessionContent(session)
    }
}
