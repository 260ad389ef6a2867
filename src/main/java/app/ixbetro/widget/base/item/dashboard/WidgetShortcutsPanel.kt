/*
 * Draws a dashboard panel's shortcuts as a horizontal row of tappable buttons inside a Glance app
 * widget. Each button starts the main app with a navigation command that carries that shortcut.
 * Each button shows a tinted icon above a label in a fixed-width box.
 */
package app.ixbetro.widget.base.item.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.padding
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.layout.width

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.icon
import app.ixbetro.widget.toColorProvider
import app.ixbetro.widget.base.toGlanceAction
import app.ixbetro.widget.base.item.WidgetButton
import app.ixbetro.widget.base.item.WidgetSubtitle

import generated.StringsImpl

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.remoteAction.RemoteAction

import presentation.NavigationCommand
import presentation.communication.renderData.RDWidgetDashboardPanelContent
import presentation.communication.renderData.format
import presentation.communication.renderData.toCore

/**
 * Each shortcut is converted with toCore twice: once for the launch command and once to look up
 * its icon.
 */
@Composable
fun WidgetShortcutsPanel(content: RDWidgetDashboardPanelContent.Shortcuts) {
    // Buttons get no outer horizontal margin, so icons are spaced by each button's 4dp start and
    // 4dp end inner padding, which gives 8dp between neighbours.
    Row(modifier = GlanceModifier.padding(horizontal = 4.dp)) {
        // Only the first ten shortcuts are drawn. An empty list gives an empty row.
        content.shortcuts.take(10).forEach { shortcut ->
            WidgetButton(
                action = RemoteAction.launchMainWithCommand(
                    NavigationCommand.LaunchShortcut(shortcut.toCore())
                ).toGlanceAction(),
                provider = Color.transparent.toColorProvider(),
                cornerRadius = 10.dp,
                outerHorizontal = 0.dp,
                innerStart = 4.dp,
                innerEnd = 4.dp,
                innerTop = 8.dp,
                innerBottom = 8.dp,
            ) {
                // Centers the icon over its label.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The icon is a fixed 20dp square, tinted with the widget's secondary text
                    // color.
                    Image(
                        provider = ImageProvider(shortcut.toCore().icon),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(WidgetUtils.secondaryTextColor()),
                        modifier = GlanceModifier.size(20.dp),
                    )
                    // Puts a 2dp gap between the icon and the label.
                    Spacer(GlanceModifier.height(2.dp))
                    // The 52dp box plus 8dp of inner padding makes each shortcut about 60dp wide.
                    // Ten shortcuts plus the row's 8dp of padding come to about 608dp.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = GlanceModifier.width(52.dp),
                    ) {
                        // The label is centered within the fixed 52dp width.
                        WidgetSubtitle(subtitle = shortcut.format(StringsImpl))
                    }
                }
            }
        }
    }
}
