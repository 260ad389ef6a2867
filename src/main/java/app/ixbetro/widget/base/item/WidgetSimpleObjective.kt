/*
 * Renders an objective as a tappable card in a Glance app widget. The card is tinted by the
 * objective's swatch color, or uses the theme surface when there is no swatch. A title row with a
 * subtitle and an add button comes first, followed by optional sections: a progress bar, the next
 * subtask with a checkbox, and a grid of quick-access cells. Every tap is sent as a remote action.
 * The card and the subtask row open their entities, the add button launches the main screen with a
 * command, and the checkbox sends a NoneUI action that sets the subtask's state.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.padding

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.primaryTextColorOnThisBackground
import app.ixbetro.widget.secondaryTextColorOnThisBackground
import app.ixbetro.widget.toColorProvider
import app.ixbetro.widget.base.toGlanceAction

import entity.Organizer
import entity.support.Item

import generated.StringsImpl

import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.NavigationCommand
import presentation.communication.renderData.RDUIObjective
import presentation.communication.renderData.formatCellSubtitle
import presentation.communication.renderData.isBlank
import presentation.communication.renderData.toCore

import utils.takeUnlessEmpty

/**
 * horizontalPadding and verticalPadding are passed to WidgetCard as outer spacing, while the inner
 * card padding is fixed at 12 dp on the start, end and bottom and 4 dp on top.
 */
@Composable
fun WidgetSimpleObjective(
    objective: RDUIObjective,
    horizontalPadding: Dp = 6.dp,
    verticalPadding: Dp = 4.dp,
) {
    // This is null when the objective has no swatch: the card then falls back to the theme
    // surface, and null is passed on to the text and icon helpers.
    val color = objective.swatch?.color?.toCore()
    // This action belongs to the card as a whole and opens the objective's own entity.
    val viewAction = WidgetUtils.viewEntityAction(objective.entity.toCore())
    WidgetCard(
        action = viewAction,
        provider = color?.toColorProvider() ?: GlanceTheme.colors.surface,
        paddingStart = 12.dp,
        paddingEnd = 12.dp,
        paddingBottom = 12.dp,
        paddingTop = 4.dp,
        topSpacing = 4.dp,
        horizontalPadding = horizontalPadding,
        verticalPadding = verticalPadding
    ) {
        Column {
            WidgetListTile(
                title = {
                    Column {
                        WidgetListTileTitle(
                            title = objective.displayingTitle,
                            color = color,
                            fontSize = 16,
                            modifier = when ((objective.quickAccesses ?: emptyList()).isEmpty()) {
                                true -> GlanceModifier
                                false -> GlanceModifier
                            }
                        )
                        // The subtitle is built from the objective using the generated strings and
                        // is left out entirely when blank, so no empty line is drawn.
                        objective.formatCellSubtitle(StringsImpl).takeUnless { it.isBlank() }?.let {
                            WidgetSubtitle(it, color)
                        }
                    }
                },
                trailing = {
                    // Adds a new planner item organized under this objective
                    WidgetIconButton(
                        ImageProvider(R.drawable.add),
                        color?.secondaryTextColorOnThisBackground?.toColorProvider(),
                        RemoteAction.launchMainWithCommand(
                            NavigationCommand.AddPlannerItem(
                                NewItemInfo(
                                    parentEntity = objective.entity.toCore(),
                                    organizers = listOf(objective.entity.toCore() as Item<Organizer>)
                                )
                            )
                        ),
                        size = 24
                    )
                },
                horizontalPadding = 0.dp
            )
            // The bar appears only when progress is non-null, and its value is converted with
            // toCore before being passed as the percentage.
            objective.progress?.let { progress ->
                WidgetProgressIndicator(
                    percentage = progress.toCore(),
                    modifier = GlanceModifier
                        .padding(horizontal = 0.dp)
                        .padding(top = 4.dp, bottom = 4.dp)
                )
            }
            // Only the single next subtask is shown. Its checkbox sets the subtask with this id to
            // true, while tapping the rest of the row opens the subtask.
            objective.nextSubtask?.let { nextSubtaskInfo ->
                WidgetListTile(
                    leading = {
                        WidgetIconButton(
                            ImageProvider(R.drawable.ic_checkbox_blank),
                            color?.primaryTextColorOnThisBackground?.toColorProvider(),
                            RemoteAction.NoneUI.SetObjectiveSubtaskState(
                                nextSubtaskInfo.subtask.entity.id, true
                            )
                        )
                    },
                    title = {
                        WidgetListTileTitle(nextSubtaskInfo.subtask.displayingTitle, color)
                    },
                    subtitle = {
                        nextSubtaskInfo.sectionPath.takeUnlessEmpty()?.joinToString(" • ") { it.title }?.let {
                            // Section titles are joined with a bullet, so sections A and B give "A
                            // • B", and an empty path produces no subtitle.
                            WidgetSubtitle(it, color)
                        }
                    },
                    trailing = {
                        if (!nextSubtaskInfo.subtask.note.isBlank()) {
                            // The note icon is drawn only when the subtask's note is not blank.
                            WidgetIcon(
                                R.drawable.ic_text_note,
                                color,
                                size = 20
                            )
                        }
                    },
                    action = RemoteAction.viewEntity(nextSubtaskInfo.subtask.entity.toCore()).toGlanceAction()
                )
            }
            // A null quickAccesses list is treated as empty, and in either case the grid is
            // skipped.
            if ((objective.quickAccesses ?: emptyList()).isNotEmpty()) {
                // At most four entries are shown, so a list of six renders only its first four.
                WidgetSimpleGrid(
                    items = (objective.quickAccesses ?: emptyList()).take(4),
                    horizontalSpacing = 0.dp,
                    verticalPadding = 4.dp,
                    itemContent = `ComposableSingletons$WidgetSimpleObjectiveKt`.quickAccessCell
                )
            }
            // This condition mirrors the three optional sections above. When none of them
            // rendered, no spacer is added, and the card's own bottom padding follows the title
            // row directly.
            if (objective.progress != null || objective.nextSubtask != null || (objective.quickAccesses ?: emptyList()).isNotEmpty()) {
                Spacer(GlanceModifier.height(4.dp))
            }
        }
    }
}
