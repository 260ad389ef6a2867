/*
 * Renders a home-screen Glance widget that lists the habit reminders scheduled for a day.
 * WidgetContent reads a time stamp from the widget's Glance state and blocks to fetch this
 * widget's stored config through the injected WidgetCenter. It then loads cached content from
 * WidgetHelper and hands both to HabitsContent. HabitsContent builds the scaffold, with the
 * current date as title and an add-habit action, and fills it with one lazy row per scheduled
 * item, using the key and row factories below.
 */
@file:JvmName("HabitsWidgetItems")

package app.ixbetro.widget.habits

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.currentState
import app.ixbetro.component.FileHelperImpl
import app.ixbetro.widget.asWidgetIdentifier
import app.ixbetro.widget.base.BaseGlanceAppWidget
import app.ixbetro.widget.base.item.WidgetHabitReminder
import app.ixbetro.widget.base.item.WidgetScaffold
import app.ixbetro.widget.timePreferenceKey
import component.widget.AppWidgetContent
import component.widget.WidgetCenter
import component.widget.WidgetHelper
import kotlinx.coroutines.runBlocking
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.platform.formatSimple
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.screen.widgets.AppWidget
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.NavigationCommand
import presentation.communication.renderData.RDUIScheduledItem

class HabitsWidget: BaseGlanceAppWidget() {
    @Composable
    override fun WidgetContent(context: Context, id: GlanceId) {
        GlanceTheme(
            colors = GlanceTheme.colors,
        ) {
            val currentPrefs = currentState<Preferences>()
            // A missing preference reads as 0. The value is used only as a remember key, so
            // writing a new time forces the cached content to be read again.
            val time = currentPrefs[timePreferenceKey] ?: 0L
            val injector = injector
            // With no injector, or no WidgetCenter bound, config stays null and the default below
            // is used.
            val config = if (injector != null) {
                val di: DirectDI = injector.directDI
                val widgetCenter: WidgetCenter? = di.instance()
                // runBlocking holds the composition until the stored config lookup returns.
                if (widgetCenter == null) null else runBlocking { widgetCenter.getById(id.asWidgetIdentifier) }
            } else null
            // Fall back to a default config when none is stored for this widget
            val realConfig = (config as? AppWidget.Habits) ?: AppWidget.Habits(id.asWidgetIdentifier)
            // The content is re-read only when the widget id or the time stamp changes, not on
            // every recomposition.
            val content = remember(id, time) {
                WidgetHelper.getContent(
                    id.asWidgetIdentifier,
                    FileHelperImpl
                ) as? AppWidgetContent.Habits
            }
            // Null content is passed through as is; HabitsContent then draws an empty list.
            HabitsWidget.HabitsContent(realConfig, content)
        }
    }

    companion object {
        /**
         * Shared by the live widget and the preview, so it takes already-resolved config and
         * content instead of reading state itself.
         */
        @Composable
        fun HabitsContent(config: AppWidget.Habits, content: AppWidgetContent.Habits?) {
            WidgetScaffold(
                title = DateTimeDate().formatSimple(withDayOfWeek = true, noRelative = true),
                config = config,
                addAction = RemoteAction.launchMainWithCommand(NavigationCommand.AddHabit(null))
            ) {
                LazyColumn {
                    // Missing content yields zero rows rather than an error.
                    val scheduledTasks = content?.scheduled ?: emptyList()
                    items(
                        scheduledTasks.size,
                        habitsItemKey(scheduledTasks),
                        habitsItem(scheduledTasks)
                    )
                }
            }
        }
    }
}

/**
 * The rows come from GetDateHabitReminders, so each one is a habit record reminder (the cast
 * throws otherwise); a row's list id is taken from its identifier.
 */
private fun habitsItemKey(items: List<RDUIScheduledItem.Planner>): (Int) -> Long = { index ->
    items[index].identifier.hashCode().toLong()
}

/**
 * The row factory closes over the same list as the key function, so index n in both refers to the
 * same item.
 */
private fun habitsItem(items: List<RDUIScheduledItem.Planner>): @Composable LazyItemScope.(Int) -> Unit = { index ->
    WidgetHabitReminder(items[index] as RDUIScheduledItem.Planner.Reminder.HabitRecord)
}
