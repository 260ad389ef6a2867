package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import org.welvitra.diary.appcore.entity.support.Color
import presentation.communication.renderData.RDUIScheduledItem.Planner.CalendarSession

/**
 * Holds session and color; both reach calendarSessionTitle unchanged each time this content is
 * invoked.
 */
class CalendarSessionTitle(
    val session: CalendarSession,
    val color: Color
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        calendarSessionTitle(session, color)
    }
}
