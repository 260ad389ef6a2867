/*
 * Renders a tinted, clickable icon for Glance widgets. A tap always triggers some action, because
 * it falls back to opening the main app when the caller supplies none. Unless a tint is passed,
 * the icon takes the primary text colour from WidgetUtils.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.unit.ColorProvider

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.base.toGlanceAction

import org.welvitra.diary.core.remoteAction.RemoteAction

import presentation.NavigationCommand

@Composable
fun WidgetIconButton(
    icon: ImageProvider,
    tint: ColorProvider? = null,
    remoteAction: RemoteAction? = null,
    action: Action? = null,
    size: Int = 24
) {
    // The click target is resolved as action, else the converted remoteAction, else a launch of
    // the main screen with the ShowPlanner command. With the default size 24 the box is 28dp and
    // the padding is 4dp. At size 20 or less the padding shrinks to 2dp, so size 20 gives a 24dp
    // box.
    Image(
        provider = icon,
        contentDescription = null,
        modifier = GlanceModifier
            // icon size + 4 to make room for the padding
            .size((size + 4).dp)
            .padding(if (size > 20) 4.dp else 2.dp)
            .clickable(
                onClick = action ?: (remoteAction?.toGlanceAction() ?: RemoteAction.launchMainWithCommand(NavigationCommand.ShowPlanner).toGlanceAction())
            ),
        colorFilter = ColorFilter.tint(
            if (tint != null) tint
            else WidgetUtils.primaryTextColor()
        )
    )
}
