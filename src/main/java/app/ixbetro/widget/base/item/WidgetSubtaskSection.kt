/*
 * Renders one subtask section of an organizer as a row with a bullet icon and a bold title. It
 * then renders only those children that are on due or contain on-due subtasks. Subtask children go
 * to WidgetSubtask, and section children recurse into this function, each one indent level deeper.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.width
import androidx.compose.ui.unit.dp
import androidx.glance.text.FontWeight

import app.ixbetro.widget.WidgetUtils

import entity.Organizer
import entity.support.Item

import org.torsavan.diary.R

import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.isOnDueSubtaskOrHasOnDueSubtasks

@Composable
fun WidgetSubtaskSection(section: RDUIEmbedding.SubtaskNode.Section, organizer: Item<Organizer>, indent: Int = 0) {
    Column {
        // Tapping the section header opens the whole organizer, not the section itself.
        val action = WidgetUtils.viewEntityAction(organizer)
        WidgetListTile(
            leading = {
                Row {
                    // Indentation grows with the nesting depth of the section
                    Spacer(modifier = GlanceModifier.width((22 * indent + 4).dp))
                    // The spacer width is 22 dp per indent level plus 4 dp. For example, indent 0
                    // gives 4 dp and indent 2 gives 48 dp.
                    WidgetIcon(resId = R.drawable.ic_circle_next, tint = WidgetUtils.secondaryTextColor(), size = 16)
                }
            },
            title = {
                WidgetListTileTitle(title = section.displayingTitle, fontSize = 15, weight = FontWeight.Bold)
            },
            trailing = {},
            action = action,
            horizontalPadding = 0.dp,
            leadingEndPadding = 8.dp
        )
        // A section whose subtree holds no on-due subtask is skipped completely, header included.
        section.children.filter { it.isOnDueSubtaskOrHasOnDueSubtasks }.forEach {
            when(it) {
                is RDUIEmbedding.SubtaskNode.Subtask -> {
                    // No parent titles are passed here, because the enclosing section rows are
                    // already shown above with their indentation.
                    WidgetSubtask(subtask = it, parents = emptyList(), indent = indent + 1)
                }
                is RDUIEmbedding.SubtaskNode.Section -> {
                    WidgetSubtaskSection(it, organizer, indent = indent + 1)
                }
            }
        }
    }
}
