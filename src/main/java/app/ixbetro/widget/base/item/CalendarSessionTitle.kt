package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import org.welvitra.diary.appcore.entity.support.Color
import presentation.communication.renderData.RDUIScheduledItem.Planner.CalendarSession

/**
 * Holds session and color; each time this content is invoked it draws the session's title in that
 * color, as a session card of WidgetWeekDay (and WidgetCalendarSession's title slot) does.
 */
class CalendarSessionTitle(
    val session: CalendarSession,
    val color: Color?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        WidgetListTileTitle(session.displayingTitle, color)
    }
}
