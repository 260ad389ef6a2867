/*
 * Renders one subtask row in a widget: a blank checkbox icon, an 8 dp gap and the title. The row
 * and the icon share one remote action, and an optional color tints both the icon and the text.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.padding
import androidx.glance.layout.width

import app.ixbetro.widget.primaryTextColorOnThisBackground
import app.ixbetro.widget.toColorProvider
import app.ixbetro.widget.base.toGlanceAction

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

@Composable
fun WidgetCellSubtask(
    text: String,
    onClickAction: RemoteAction,
    color: Color? = null,
    horizontalPadding: Int = 2,
) {
    // The whole row is clickable, so a tap anywhere on it sends onClickAction, not just a tap on
    // the checkbox. horizontalPadding is an Int converted to dp and is 2 by default.
    Row(
        modifier = GlanceModifier
            .padding(horizontal = horizontalPadding.dp)
            .clickable(onClickAction.toGlanceAction()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When color is null the tint is null as well, which leaves the icon's coloring to
        // WidgetIconButton.
        WidgetIconButton(
            icon = ImageProvider(R.drawable.ic_checkbox_blank),
            tint = color?.primaryTextColorOnThisBackground?.toColorProvider(),
            remoteAction = onClickAction
        )
        Spacer(modifier = GlanceModifier.width(8.dp))
        WidgetListTileTitle(title = text, color = color)
    }
}
