package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import org.welvitra.diary.appcore.entity.support.Color
import presentation.communication.renderData.RDUIScheduledItem.Planner.CalendarSession
import org.welvitra.diary.core.component.platform.format

/**
 * Same session and color pair as CalendarSessionTitle; draws the session's time of day, as a session
 * card of WidgetWeekDay does.
 */
class CalendarSessionSubtitle(
    val session: CalendarSession,
    val color: Color?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        WidgetSubtitle(session.timeOfDay.format(), color)
    }
}
