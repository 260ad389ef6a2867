/*
 * Renders a note as a Glance widget card that opens the note when tapped, tinted with the note's
 * swatch color or the theme surface color. A header tile shows the entity icon and the title, and
 * collection notes also get an add button. Below the header, the body depends on the note variant:
 * a text preview, up to five list rows, or a one-line whiteboard element count. The swatch color
 * is converted once and passed to every child, so their text and icons follow the card background.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.layout.Column
import androidx.glance.layout.Spacer
import androidx.glance.layout.height

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.primaryTextColorOnThisBackground
import app.ixbetro.widget.toColorProvider

import entity.support.toItem

import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.NavigationCommand
import presentation.communication.renderData.RDUINote
import presentation.communication.renderData.RDUISimpleListItem
import presentation.communication.renderData.toCore
import presentation.communication.renderData.toRDUIItemValid
import presentation.communication.renderData.toUIItem

// Note card: title row with the entity icon, then a short preview of the note's content.
@Composable
fun WidgetSimpleNote(note: RDUINote) {
    // This is null when the note has no swatch or the swatch has no color. In that case the card
    // uses the theme surface color and every child gets a null color.
    val color = note.swatch?.color?.toCore()
    WidgetCard(
        action = WidgetUtils.viewEntityAction(note.entity.toCore()),
        provider = color?.toColorProvider() ?: GlanceTheme.colors.surface,
        cornerRadius = 16.dp,
        paddingStart = 12.dp,
        paddingTop = 4.dp,
        paddingEnd = 12.dp,
        paddingBottom = 4.dp,
        verticalPadding = 8.dp,
        topSpacing = 8.dp
    ) {
        Column {
            WidgetListTile(
                leading = { WidgetEntityIcon(note.toUIItem().toRDUIItemValid(), size = 16, color = color) },
                title = { WidgetListTileTitle(title = note.displayingTitle, color = color) },
                trailing = {
                    if (note is RDUINote.Collection) {
                        // Only Collection notes show this button. It launches the main app with
                        // AddCollectionItem for this note's id, and its tint is null when there is
                        // no swatch.
                        WidgetIconButton(
                            icon = ImageProvider(R.drawable.add),
                            tint = color?.primaryTextColorOnThisBackground?.toColorProvider(),
                            remoteAction = RemoteAction.launchMainWithCommand(
                                NavigationCommand.AddCollectionItem(note.entity.id)
                            )
                        )
                    }
                },
                horizontalPadding = 0.dp
            )
            // Collections and outlines list at most five entries, so 12 active items show the
            // first 5. Each listed item must carry an underlyingId, because the !! throws
            // otherwise. Whiteboards use the singular string for a count of 1 and the counted
            // string for anything else, such as 0 or 3.
            when (note) {
                is RDUINote.Text -> WidgetBodyText(note.displayText, color = color)
                is RDUINote.Collection -> WidgetSimpleItemList(
                    items = note.activeItems.take(5),
                    color = color,
                    onItemClick = remember {
                        { item: RDUISimpleListItem ->
                            RemoteAction.launchMainWithCommand(
                                NavigationCommand.ViewEntity(item.underlyingId!!.toItem(EmbeddingModel))
                            )
                        }
                    }
                )
                is RDUINote.Outline -> WidgetSimpleItemList(
                    items = note.rootNodes.take(5),
                    color = color,
                    onItemClick = remember {
                        { item: RDUISimpleListItem ->
                            RemoteAction.launchMainWithCommand(
                                NavigationCommand.ViewEntity(item.underlyingId!!.toItem(EmbeddingModel))
                            )
                        }
                    }
                )
                is RDUINote.Whiteboard -> WidgetBodyText(
                    whiteboardElementCountText(note.elementCount),
                    maxLines = 1,
                    color = color
                )
            }
            // This adds a small gap under the body, inside the card's bottom padding.
            Spacer(GlanceModifier.height(4.dp))
        }
    }
}

/** "N elements" summary for a whiteboard note. */
private fun whiteboardElementCountText(count: Int) =
    if (count == 1) DI.strings.one_whiteboard_element else DI.strings.n_whiteboard_elements(count)
