/*
 * Builds a card summarizing an objective's subtasks. The header shows a completion count and an
 * add button, and below it at most five on-due subtasks are listed, each with its section path.
 * The node tree is flattened with asSubtasks twice: once for the count and once for the list. Each
 * listed subtask's section path is then looked up again in the original nodes by its id. Tapping
 * the card opens the objective, while the add button sends a ViewSubtasks command instead.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.width
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import app.ixbetro.component.EnvironmentImpl
import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.base.toGlanceAction

import entity.Objective
import entity.support.Item

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.NavigationCommand
import presentation.communication.renderData.RDCompletableItemState
import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.asSubtasks
import presentation.communication.renderData.getCompletionCount
import presentation.communication.renderData.getSectionPathOfSubtask
import presentation.communication.renderData.id

@Composable
fun WidgetSubtasks(nodes: List<RDUIEmbedding.SubtaskNode>, objective: Item<Objective>, color: Color? = null) {
    // A null color is passed straight to blendedCardColor.
    WidgetCard(
        provider = WidgetUtils.blendedCardColor(color),
        cornerRadius = 16.dp,
        action = RemoteAction.launchMainWithCommand(NavigationCommand.ViewEntity(objective)).toGlanceAction()
    ) {
        Column {
            WidgetListTile(
                title = {
                    WidgetListTileTitle(title = "Subtasks")
                },
                trailing = {
                    WidgetRow {
                        // The count covers every subtask in the tree in any state, including those
                        // nested inside sections. The pair prints as first / second, so a pair of
                        // 3 and 7 reads "3 / 7".
                        val subtasks = nodes.flatMap { it.asSubtasks() }
                        val complete = subtasks.getCompletionCount()
                        Text(
                            "${complete.first} / ${complete.second}",
                            style = TextStyle(
                                color = WidgetUtils.primaryTextColor(),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily.SansSerif
                            )
                        )
                        Spacer(modifier = GlanceModifier.width(12.dp))
                        // This button uses launchMainWithCommand1 with ViewSubtasks, a different
                        // target from the card's ViewEntity action.
                        WidgetIconButton(
                            ImageProvider(R.drawable.add),
                            tint = WidgetUtils.primaryTextColor(),
                            remoteAction = RemoteAction.launchMainWithCommand1(NavigationCommand.ViewSubtasks(objective)),
                        )
                    }
                },
                verticalPadding = 6.dp,
                horizontalPadding = 0.dp
            )
            // Filtering comes before take, so the list shows the first five on-due subtasks in
            // flattening order. With eight on-due subtasks, three are left out and nothing shows
            // that.
            nodes
                .flatMap { it.asSubtasks() }
                .filter { it.state is RDCompletableItemState.OnDue }
                .take(5)
                .forEach {
                    // The path is searched again over the whole node list for each shown subtask,
                    // so there are at most five searches.
                    val path = nodes.getSectionPathOfSubtask(it.id)
                    // The inner it refers to a section in the path and shadows the subtask.
                    // Because the list is flat, these titles carry the nesting context that
                    // indentation gives in WidgetSubtaskSection.
                    WidgetSubtask(subtask = it, parents = path.map { it.displayingTitle })
                }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun GlanceSubtasks_Preview() {
    // The environment reference is set first, so it is in place when the widget content below is
    // built.
    DI.environmentAtomicReference.set(EnvironmentImpl)
    GlanceTheme(colors = GlanceTheme.colors) {
        // With an empty node list, the count is taken over no subtasks and no subtask rows are
        // drawn.
        WidgetSubtasks(listOf(), Item(GoalModel, ""))
    }

}
