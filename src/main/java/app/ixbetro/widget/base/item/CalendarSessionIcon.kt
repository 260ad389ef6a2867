package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import org.welvitra.diary.appcore.entity.support.Color
import presentation.communication.renderData.RDUIScheduledItem.Planner.CalendarSession

/**
 * Same session and color pair: the content of a session card in WidgetWeekDay (title, time of day,
 * priority badge).
 */
class CalendarSessionIcon(
    val session: CalendarSession,
    val color: Color?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        WidgetListTile(
            title = CalendarSessionTitle(session, color),
            subtitle = CalendarSessionSubtitle(session, color),
            trailing = CalendarSessionBadge(session, color),
        )
    }
}
