/*
 * Draws the tracker found at one index of an untyped list inside padded Glance Box.
 */
package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.layout.Box
import androidx.glance.layout.padding
import app.ixbetro.widget.base.item.WidgetSimpleTracker
import presentation.communication.renderData.RDUITracker

class MyDayTrackerItem(private val items: List<Any>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any item that is not an RDUITracker makes this cast throw.
        val it = items[index] as RDUITracker
        // With no top padding and 8dp at the bottom, each pair of stacked rows sits 8dp apart, and
        // the sides are inset by 8dp.
        Box(
            modifier = GlanceModifier.padding(
                start = 8.dp,
                top = 0.dp,
                end = 8.dp,
                bottom = 8.dp
            )
        ) {
            WidgetSimpleTracker(tracker = it)
        }
    }
}
