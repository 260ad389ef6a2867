/*
 * Renders one folder as a list tile with a 16 dp folder icon tinted in the theme's secondary
 * color, the folder's display title, and 12 dp horizontal and 4 dp vertical padding.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.size
import app.ixbetro.R
import app.ixbetro.widget.base.toGlanceAction
import org.welvitra.diary.core.presentation.screen.noteManager.NoteManagerViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import presentation.NavigationCommand
import presentation.communication.renderData.RDUIFolder
import presentation.communication.renderData.toCore
import ui.NoteManagerView

@Composable
fun WidgetFolder(
    folder: RDUIFolder
) {
    // Tapping the tile launches the main app with a ShowView navigation command. The command holds
    // a note manager view built from the folder's path after toCore converts it, and the whole
    // remote action is wrapped as a Glance action.
    WidgetListTile(
        leading = {
            Image(
                provider = ImageProvider(R.drawable.ic_folder),
                contentDescription = null,
                modifier = GlanceModifier.size(16.dp),
                colorFilter = ColorFilter.tint(GlanceTheme.colors.secondary)
            )
        },
        title = {
            WidgetListTileTitle(folder.displayingTitle)
        },
        action = RemoteAction.launchMainWithCommand(
            NavigationCommand.ShowView(NoteManagerViewController.view(NoteManagerView(folder.path.toCore())))
        ).toGlanceAction(),
        horizontalPadding = 12.dp,
        verticalPadding = 4.dp
    )
}
