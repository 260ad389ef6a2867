/*
 * Builds the common frame for the app's Glance widgets: a Scaffold whose background comes from the
 * widget configuration. Its title bar always holds refresh and edit buttons, and search and add
 * buttons appear only when the caller passes those actions. A non-null click action makes the
 * whole scaffold tappable, and the caller's content fills the body.
 */
package app.ixbetro.widget.base.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.appwidget.components.CircleIconButton
import androidx.glance.appwidget.components.Scaffold
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.size

import app.ixbetro.widget.WidgetUtils
import app.ixbetro.widget.base.toGlanceAction

import org.welvitra.diary.core.presentation.screen.configAppWidget.ConfigAppWidgetViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.screen.widgets.getType
import org.torsavan.diary.R

import presentation.NavigationCommand

@Composable
fun WidgetScaffold(
    title: String,
    config: AppWidget,
    addAction: RemoteAction? = null,
    searchAction: RemoteAction? = null,
    clickAction: RemoteAction? = null,
    content: @Composable () -> Unit
) {
    // Horizontal padding is zero, so content spans edge to edge and must supply its own side
    // padding, as list tiles do with 6dp.
    Scaffold(
        backgroundColor = WidgetUtils.widgetBackgroundColor(config),
        horizontalPadding = 0.dp,
        titleBar = {
            WidgetTitleBar(title) {
                Spacer(modifier = GlanceModifier.size(16.dp))
                // Refresh sends a SyncData remote action with true as its argument.
                WidgetIconButton(icon = ImageProvider(R.drawable.ic_refresh), tint = WidgetUtils.primaryTextColor(), remoteAction = RemoteAction.NoneUI.SyncData(true), size = 20)
                Spacer(modifier = GlanceModifier.size(16.dp))
                // Edit launches the main app with a command that shows the configuration view for
                // this widget's type and id.
                WidgetIconButton(icon = ImageProvider(R.drawable.ic_edit), tint = WidgetUtils.primaryTextColor(), remoteAction = RemoteAction.launchMainWithCommand(NavigationCommand.ShowView(ConfigAppWidgetViewController.info(config.getType(), config.widgetId))), size = 20)
                // The spacer sits inside the same Row as the button, so the 16dp gap appears only
                // when the button does.
                if (searchAction != null) {
                    Row() {
                        Spacer(modifier = GlanceModifier.size(16.dp))

                        WidgetIconButton(
                            icon = ImageProvider(R.drawable.ic_search),
                            tint = WidgetUtils.primaryTextColor(),
                            searchAction,
                            size = 20
                        )
                    }
                }
                if (addAction != null) {
                    Row() {
                        Spacer(modifier = GlanceModifier.size(16.dp))

                        // The add button is a 28dp circle filled with the theme's widget
                        // background, larger than the 20dp title icons, and has no content
                        // description.
                        CircleIconButton(
                            imageProvider = ImageProvider(R.drawable.add),
                            contentDescription = null,
                            onClick = addAction.toGlanceAction(),
                            modifier = GlanceModifier.size(28.dp),
                            backgroundColor = GlanceTheme.colors.widgetBackground
                        )
                    }
                }
            }
        },
        content = content,
        modifier = if (clickAction != null) GlanceModifier.clickable(clickAction.toGlanceAction()) else GlanceModifier
    )
}
