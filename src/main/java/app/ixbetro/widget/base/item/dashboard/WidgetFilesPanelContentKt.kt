package app.ixbetro.widget.base.item.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.base.toGlanceAction
import app.ixbetro.widget.base.item.WidgetFolder
import app.ixbetro.widget.base.item.WidgetIcon
import app.ixbetro.widget.base.item.WidgetListTile
import app.ixbetro.widget.base.item.WidgetListTileTitle
import app.ixbetro.widget.base.item.WidgetSimpleGrid

import org.welvitra.diary.core.remoteAction.RemoteAction
import org.torsavan.diary.R

import presentation.communication.renderData.RDWidgetDashboardPanelContent
import presentation.communication.renderData.toCore

/**
 * Folders always appear above files because the grid is emitted first; within each group the order
 * follows the panel data as given.
 */
@Composable
fun WidgetFilesPanelContent(content: RDWidgetDashboardPanelContent.Files) {
    // At most 8 folders are shown in the grid, files follow as list tiles
    WidgetSimpleGrid(content.content.folders.take(8)) {
        WidgetFolder(it)
    }
    // Unlike folders, files are not capped, so every file becomes a tile, and tapping one views
    // its entity through a remote action.
    content.content.files.forEach { file ->
        val action = RemoteAction.viewEntity(file.entity.toCore()).toGlanceAction()
        WidgetListTile(
            leading = {
                WidgetIcon(R.drawable.ic_file, tint = WidgetUtils.secondaryTextColor(), size = 16)
            },
            title = {
                WidgetListTileTitle(file.displayingTitle)
            },
            action = action,
            horizontalPadding = 12.dp,
            verticalPadding = 6.dp,
        )
    }
}
