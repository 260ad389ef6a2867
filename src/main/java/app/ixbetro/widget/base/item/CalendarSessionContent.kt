package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import presentation.communication.renderData.RDUIScheduledItem.Planner.CalendarSession
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceTheme
import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.toColorProvider
import presentation.communication.renderData.toCore

/**
 * Takes no color, unlike the title, subtitle, icon and badge wrappers for a session: it derives it
 * from the session's swatch and draws the session card of WidgetWeekDay.
 */
class CalendarSessionContent(
    val session: CalendarSession
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A null session color makes the card fall back to the surface color.
        val color = session.swatch?.color?.toCore()
        WidgetCard(
            action = WidgetUtils.viewScheduledItemAction(session.identifier.toCore()),
            provider = color?.toColorProvider()
                ?: GlanceTheme.colors.surface,
            paddingStart = 8.dp,
            paddingEnd = 8.dp,
            paddingTop = 4.dp,
            paddingBottom = 4.dp,
            horizontalPadding = 4.dp,
            verticalPadding = 4.dp,
            cornerRadius = 8.dp,
            content = CalendarSessionIcon(session, color)
        )
    }
}
