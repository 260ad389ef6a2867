/*
 * Builds a Glance widget card listing an organizer's quick access entries. The card sets one
 * action for the organizer. Inside it, a column holds a header tile followed by one tile per
 * entry, and each entry tile has its own action that opens that entry's entity. An entry with no
 * title shows the localized untitled string instead.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.layout.Column
import androidx.glance.text.FontWeight

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.getGlanceString
import app.ixbetro.widget.icon
import app.ixbetro.widget.base.toGlanceAction

import entity.Organizer
import entity.support.Item

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.NavigationCommand
import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.toCore

/**
 * The color parameter defaults to null and always goes through blendedCardColor, so that helper
 * decides the background whether or not a color is given.
 */
@Composable
fun WidgetOrganizerQuickAccess(items: List<RDUIEmbedding.QuickAccess>, organizer: Item<Organizer>, color: Color? = null
) {
    val cardColor = WidgetUtils.blendedCardColor(color)
    // The card-level action launches the main app with a ViewEntity command for the organizer,
    // separate from the per-entry actions below.
    WidgetCard(
        action = RemoteAction.launchMainWithCommand(NavigationCommand.ViewEntity(organizer)).toGlanceAction(),
        provider = cardColor,
        cornerRadius = 16.dp
    ) {
        // For an Entity entry whose ui or entity is null, viewEntityAction receives null, while a
        // PrivateNote entry always supplies its entity.
        Column {
            // The header tile has no horizontal padding and no leading icon, trailing content or
            // action.
            WidgetListTile(
                verticalPadding = 6.dp,
                horizontalPadding = 0.dp,
                title = {
                    WidgetListTileTitle(
                        title = getGlanceString(R.string.quick_access),
                        weight = FontWeight.Normal
                    )
                },
            )

            // Only the first 9 quick access entries are shown
            items.take(9).forEach { access ->
                WidgetListTile(
                    verticalPadding = 6.dp,
                    leading = {
                        WidgetIcon(access.icon, tint = WidgetUtils.secondaryTextColor(), size = 16)
                    },
                    title = {
                        WidgetListTileTitle(title = access.displayingTitle ?: getGlanceString(R.string.untitled), fontSize = 16)
                    },
                    trailing = {},
                    action = WidgetUtils.viewEntityAction(when (access) {
                        is RDUIEmbedding.QuickAccess.Entity -> access.ui?.entity?.toCore()
                        is RDUIEmbedding.QuickAccess.PrivateNote -> access.entity.toCore()
                    })
                )
            }
        }
    }
}
