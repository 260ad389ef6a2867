package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.layout.Box
import androidx.glance.layout.padding
import entity.support.WeekDay
import presentation.communication.renderData.RDWidgetDashboardPanelContent

class MyDayPanelItem(
    private val items: List<Any>,
    private val weekStart: WeekDay
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws unless this index holds an RDWidgetDashboardPanelContent.
        val it = items[index] as RDWidgetDashboardPanelContent
        // Top padding is left at its default of zero, which matches the other items' bottom-only
        // 8dp spacing.
        Box(GlanceModifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp)) {
            MyDayPanelContent(it, weekStart)
        }
    }
}
