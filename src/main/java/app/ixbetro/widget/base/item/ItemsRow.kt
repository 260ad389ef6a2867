package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope
import presentation.communication.renderData.RDUIScheduledItem

/**
 * The RowScope receiver arrives as p1: one row of (at most two) session cards of WidgetWeekDay, each
 * taking an equal share of the width; a lone session keeps half the width.
 */
class ItemsRow(
    val items: List<RDUIScheduledItem.Planner.CalendarSession>
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(p1: RowScope) {
        with(p1) {
            items.forEach { session ->
                Box(modifier = GlanceModifier.defaultWeight()) {
                    CalendarSessionContent(session)()
                }
            }
            if (items.size < 2) {
                Box(modifier = GlanceModifier.defaultWeight()) {

                }
            }
        }
    }

}
