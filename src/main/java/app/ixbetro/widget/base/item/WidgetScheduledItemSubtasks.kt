/*
 * Renders, for a planner item in a Glance widget, one row for its first subtask in the OnDue
 * state, with a remote action that checks that subtask off, followed by a 4 dp gap.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.remoteAction.RemoteAction
import presentation.communication.renderData.RDCompletableItemState
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.RDUIScheduledItemSubtask
import presentation.communication.renderData.shouldHideSubtaskRowInWidget

@Composable
fun WidgetScheduledItemSubtasks(
    item: RDUIScheduledItem.Planner,
    subtasks: List<RDUIScheduledItemSubtask>,
    color: Color? = null,
): Unit {
    // Returns before scanning the subtasks, so when the item says its row is hidden nothing is
    // drawn, not even the spacer.
    if (item.shouldHideSubtaskRowInWidget()) return

    // Show only the first subtask that is still due.
    subtasks.firstOrNull { it.state is RDCompletableItemState.OnDue }?.let { subtask ->
        WidgetCellSubtask(
            subtask.title,
            RemoteAction.checkingOffPlannerItemSubtask(item, subtask.id),
            color
        )
        Spacer(GlanceModifier.height(4.dp))
    }
}
