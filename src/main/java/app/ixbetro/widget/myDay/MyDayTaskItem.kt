/*
 * Draws the task found at one index of an untyped list as a simple objective row.
 */
package app.ixbetro.widget.myDay

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.lazy.LazyItemScope
import app.ixbetro.widget.base.item.WidgetSimpleObjective
import presentation.communication.renderData.RDUITask

class MyDayTaskItem(private val items: List<Any>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any item that is not an RDUITask makes this cast throw.
        val it = items[index] as RDUITask
        // The spacing values match the goal item, so tasks and goals share one row style.
        WidgetSimpleObjective(
            it,
            8.dp,
            4.dp
        )
    }
}
