package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.layout.Box
import androidx.glance.layout.padding
import presentation.communication.renderData.RDDayPlan

class MyDayPlanItem(private val items: List<Any>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws unless this index in the mixed list holds an RDDayPlan.
        val it = items[index] as RDDayPlan
        // Bottom-only padding keeps consecutive items 8dp apart.
        Box(
            modifier = GlanceModifier.padding(
                start = 8.dp,
                top = 0.dp,
                end = 8.dp,
                bottom = 8.dp
            )
        ) {
            MyDayPlanContent(it)
        }
    }
}
