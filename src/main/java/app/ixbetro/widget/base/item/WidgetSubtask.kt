/*
 * Renders one open subtask as a widget row: an indented checkbox marks it done, the title sits
 * beside it, an optional breadcrumb of parent titles sits below, and a note icon shows when it has
 * a note. Tapping the row elsewhere opens the subtask entity, while the checkbox sends its own
 * remote action. The indent and parents arguments default to a top-level subtask with no
 * breadcrumb.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.width

import app.ixbetro.widget.WidgetUtils

import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.id
import presentation.communication.renderData.isBlank
import presentation.communication.renderData.toCore

@Composable
fun WidgetSubtask(
    subtask: RDUIEmbedding.SubtaskNode.Subtask,
    parents: List<String> = emptyList(),
    indent: Int = 0
) {
    // This gap is passed as the padding between the leading checkbox and the title.
    val iconTextSpacing = 4.dp
    WidgetListTile(
        leading = {
            Row {
                // Nesting is shown with 22 dp per level, e.g. indent 2 gives 44 dp before the
                // checkbox; indent 0 adds no space.
                Spacer(
                    modifier = GlanceModifier.width((22 * indent).dp)
                )
                val color = WidgetUtils.secondaryTextColor()
                // The checkbox is always drawn blank and only ever sends isDone = true, so this
                // row can complete a subtask but cannot reopen it.
                WidgetIconButton(
                    icon = ImageProvider(R.drawable.ic_checkbox_blank),
                    tint = color,
                    remoteAction = RemoteAction.NoneUI.SetObjectiveSubtaskState(
                        subtask = subtask.id,
                        isDone = true
                    ),
                    size = 20
                )
            }
        },
        title = {
            WidgetListTileTitle(
                title = subtask.displayingTitle,
                fontSize = 14
            )
        },
        subtitle = {
            if (parents.isNotEmpty()) {
                // Parent titles form a breadcrumb, e.g. ["Trip", "Packing"] becomes "Trip >
                // Packing".
                WidgetSubtitle(
                    subtitle = parents.joinToString(" > ")
                )
            }
        },
        trailing = {
            WidgetRow {
                // The note icon appears only when the subtask's note is not blank.
                if (!subtask.note.isBlank()) {
                    WidgetIcon(
                        resId = R.drawable.ic_text_note,
                        size = 16,
                        tint = WidgetUtils.secondaryTextColor()
                    )

                }
                // This spacer is added even without a note icon, so the trailing slot always ends
                // with a 6 dp gap.
                Spacer(GlanceModifier.width(6.dp))
            }
        },
        action = WidgetUtils.viewEntityAction(subtask.entity.toCore()),
        leadingEndPadding = iconTextSpacing
    )
}
