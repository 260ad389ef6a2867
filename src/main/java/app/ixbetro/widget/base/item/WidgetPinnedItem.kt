/*
 * Renders one pinned planner item as a compact widget card. The item's content picks both the tap
 * action and the leading icon. Valid content opens its entity and shows an entity icon. NotFound
 * content opens the planner and shows a text-note icon. The swatch color, when present, tints the
 * card, icons and title.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceTheme

import app.ixbetro.widget.toColorProvider
import app.ixbetro.widget.base.toGlanceAction

import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.NavigationCommand
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.toCore

@Composable
fun WidgetPinnedItem(
    item: RDUIScheduledItem.Planner.PinnedItem,
) {
    // Null when there is no swatch or the swatch has no color. The card then falls back to the
    // theme surface, and the icons and title receive null.
    val color = item.swatch?.color?.toCore()
    // The start padding of 8dp is larger than the 4dp on the other sides.
    WidgetCard(
        action = when (val content = item.content) {
            is RDUIItem.NotFound -> RemoteAction.launchMainWithCommand(NavigationCommand.ShowPlanner)
            is RDUIItem.Valid -> RemoteAction.viewEntity(content.item.toCore())
        }.toGlanceAction(),
        provider = color?.toColorProvider() ?: GlanceTheme.colors.surface,
        cornerRadius = 8.dp,
        horizontalPadding = 8.dp,
        verticalPadding = 4.dp,
        paddingStart = 8.dp,
        paddingTop = 4.dp,
        paddingEnd = 4.dp,
        paddingBottom = 4.dp,
    ) {
        // The trailing pin icon is shown whether or not the content was found.
        WidgetListTile(
            leading = {
                when (val content = item.content) {
                    is RDUIItem.NotFound -> WidgetIcon(R.drawable.ic_text_note_24, color = color, size = 16)
                    is RDUIItem.Valid -> WidgetEntityIcon(content, 16, color)
                }
            },
            title = { WidgetListTileTitle(title = item.displayingTitle, color = color) },
            trailing = { WidgetIcon(resId = R.drawable.pin, color = color, size = 16) }
        )
    }
}
