/*
 * Renders each item as a bulleted one-line tile, stacked in a Column. The caller maps each item to
 * a RemoteAction, and toGlanceAction turns that into the tile's click action.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Column

import app.ixbetro.widget.base.toGlanceAction

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.communication.renderData.RDUISimpleListItem

@Composable
fun WidgetSimpleItemList(
    items: List<RDUISimpleListItem>,
    color: Color? = null,
    onItemClick: (RDUISimpleListItem) -> RemoteAction,
) {
    Column(
        modifier = GlanceModifier
    ) {
        items.forEach { item ->
            val action = onItemClick(item).toGlanceAction()
            // The same optional color tints both the bullet and the title text. Horizontal padding
            // is zero, so the tile adds no side inset of its own.
            WidgetListTile(
                leading = {
                    WidgetIcon(
                        resId = R.drawable.ic_bullet_small,
                        color = color,
                        size = 12
                    )
                },
                title = {
                    WidgetSubtitle(
                        subtitle = item.title,
                        color = color,
                        fontSize = 16
                    )
                },
                action = action,
                horizontalPadding = 0.dp
            )
        }
    }
}
