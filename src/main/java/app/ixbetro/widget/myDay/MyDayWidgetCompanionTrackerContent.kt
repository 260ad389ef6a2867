/*
 * Draws one tracker in its simple widget form as a callable composable that holds only that
 * tracker.
 */
package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import app.ixbetro.widget.base.item.WidgetSimpleTracker
import presentation.communication.renderData.RDUITracker

private class MyDayWidgetCompanionTrackerContent(
    private val tracker: RDUITracker
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WidgetSimpleTracker(tracker = tracker)
    }
}
