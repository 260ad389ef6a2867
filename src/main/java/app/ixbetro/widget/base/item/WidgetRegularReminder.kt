/*
 * Renders one regular reminder as a Glance widget tile, all inside one column: the title is tinted
 * from the reminder's swatch color, and a muted subtitle appears only when it has text. A checkbox
 * button appears when the reminder can be completed, and the reminder's subtasks are listed
 * beneath the tile.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ImageProvider
import androidx.glance.action.Action
import androidx.glance.layout.Column

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.getSetStateDoneRemoteAction

import org.torsavan.diary.R

import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.inBlockSubtitle
import presentation.communication.renderData.toCore

@Composable
fun WidgetRegularReminder(
    reminder: RDUIScheduledItem.Planner.Reminder.Regular
) {
    // The swatch and its color are both optional, so color may be null and is passed to both tint
    // helpers as such.
    val color = reminder.swatch?.color?.toCore()
    val visibleColor = WidgetUtils.visibleColor(color)
    val visibleColorMuted = WidgetUtils.visibleColorMuted(color)
    Column {
        // Viewed as the Planner supertype so the planner-level subtitle, done action and subtask
        // list all receive the same object.
        val planner: RDUIScheduledItem.Planner = reminder
        // A blank subtitle becomes null, which both drops the subtitle slot and selects the 6dp
        // padding below.
        val subtitle = planner.inBlockSubtitle().takeUnless { it.isBlank() }
        val subtitleContent: (@Composable () -> Unit)? = if (subtitle != null) {
            { WidgetSubtitle(subtitle, provider = visibleColorMuted) }
        } else null
        // The whole tile opens the item identified by the reminder's identifier in its core form.
        val action: Action = WidgetUtils.viewScheduledItemAction(reminder.identifier.toCore())
        WidgetListTile(
            title = {
                WidgetListTileTitle(reminder.displayingTitle, provider = visibleColor)
            },
            subtitle = subtitleContent,
            trailing = {
                val isDone = reminder.completableState
                if (isDone != null) {
                    // Shown only when completableState is non-null; tapping sends the planner's
                    // set-done remote action.
                    WidgetIconButton(
                        icon = ImageProvider(R.drawable.ic_checkbox_blank),
                        tint = visibleColor,
                        action = planner.getSetStateDoneRemoteAction()
                    )
                }
            },
            action = action,
            horizontalPadding = 6.dp,
            // Less space below the title when a subtitle follows it
            verticalPadding = if (subtitle != null) 4.dp else 6.dp
        )
        // The subtasks are rendered after the tile, with null as the last argument.
        WidgetScheduledItemSubtasks(planner, reminder.subtasks, null)
    }
}
