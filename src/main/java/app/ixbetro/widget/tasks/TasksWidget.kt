/*
 * Renders the Tasks home-screen widget with Glance. WidgetContent finds the stored widget config,
 * reads the cached task content for the glance id, and passes both to TasksContent. TasksContent
 * draws a scaffold with add and open actions around a scrolling list of tasks. The preview
 * composable in this package calls the same TasksContent with sample data.
 */
package app.ixbetro.widget.tasks

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.currentState

import app.ixbetro.component.FileHelperImpl
import app.ixbetro.widget.asWidgetIdentifier
import app.ixbetro.widget.base.BaseGlanceAppWidget
import app.ixbetro.widget.base.item.WidgetScaffold
import app.ixbetro.widget.base.item.WidgetSimpleObjective
import app.ixbetro.widget.getGlanceString
import app.ixbetro.widget.timePreferenceKey

import component.widget.AppWidgetContent
import component.widget.WidgetCenter
import component.widget.WidgetHelper

import kotlinx.coroutines.runBlocking

import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.screen.widgets.AppWidget
import org.torsavan.diary.R
import org.kodein.di.instance

import presentation.NavigationCommand

class TasksWidget : BaseGlanceAppWidget() {
    @Composable
    override fun WidgetContent(
        context: Context,
        id: GlanceId,
    ) {
        GlanceTheme(colors = GlanceTheme.colors) {
            val preferences = currentState<Preferences>()
            // runBlocking holds the composing thread until getById returns; the result is null
            // when no injector is set.
            val widget =
                injector?.instance<WidgetCenter>()?.run { runBlocking { getById(id.asWidgetIdentifier) } }

            // Falls back to a fresh Tasks config for this id when nothing is stored or the stored
            // widget is another type.
            val widget1 = widget?.let { it as? AppWidget.Tasks } ?: AppWidget.Tasks(
                id.asWidgetIdentifier,
            )
            // Defaults to 0 when the time key was never written to the widget state; writing a new
            // time changes the remember key below and forces a reload.
            val trigger = preferences[timePreferenceKey] ?: 0L
            // Caching by id and trigger keeps getContent from running on every recomposition.
            val tasks = remember(id, trigger) {
                WidgetHelper.getContent(id.asWidgetIdentifier, FileHelperImpl).let {
                    // Content of any other type becomes null, which shows as an empty list.
                    it as? AppWidgetContent.Tasks
                }
            }
            TasksContent(widget1, tasks)
        }
    }


    companion object {
        @Composable
        fun TasksContent(
            config: AppWidget.Tasks,
            tasks: AppWidgetContent.Tasks?
        ) {
            // A config without a title uses the localized tasks string.
            val title =
                config.title ?: getGlanceString(R.string.tasks)
            WidgetScaffold(
                title = title,
                config = config,
                addAction = RemoteAction.launchMainWithCommand(NavigationCommand.AddTask(null)),
                clickAction = RemoteAction.launchMainWithCommand(NavigationCommand.ShowTasks)
            ) {
                LazyColumn {
                    // Null content renders an empty column rather than failing.
                    val taskItems = tasks?.tasks ?: emptyList()
                    items(taskItems) { task ->
                        WidgetSimpleObjective(task)
                    }
                }
            }
        }
    }
}
