/*
 * Renders a dashboard widget's files panel as a grid of at most eight folders followed by one list
 * tile per file. Each file tile shows a small tinted file icon beside the file's title, and
 * tapping it fires a remote action that views the file's entity.
 */
package app.ixbetro.widget.base.item.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.base.item.WidgetFolder
import app.ixbetro.widget.base.item.WidgetIcon
import app.ixbetro.widget.base.item.WidgetListTile
import app.ixbetro.widget.base.item.WidgetListTileTitle
import app.ixbetro.widget.base.item.WidgetSimpleGrid
import app.ixbetro.widget.base.toGlanceAction

import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.communication.renderData.RDUIFolder
import presentation.communication.renderData.RDWidgetDashboardPanelContent
import presentation.communication.renderData.toCore

@Composable
fun WidgetFilesPanelContent(content: RDWidgetDashboardPanelContent.Files) {
    // Only the first eight folders are shown, so with twelve folders the last four are dropped.
    WidgetSimpleGrid(items = content.content.folders.take(8), itemContent = { item -> WidgetFolder(item as RDUIFolder)})
    // Files are not capped, so every file gets a tile below the grid, in list order.
    content.content.files.forEach { file ->
        WidgetListTile(
            title = { WidgetListTileTitle(file.displayingTitle) },
            leading = {
                WidgetIcon(
                    resId = R.drawable.ic_file,
                    tint = WidgetUtils.secondaryTextColor(),
                    size = 16
                )
            },
            action = RemoteAction.viewEntity(file.entity.toCore()).toGlanceAction(),
            horizontalPadding = 12.dp,
            verticalPadding = 6.dp
        )
    }
}
