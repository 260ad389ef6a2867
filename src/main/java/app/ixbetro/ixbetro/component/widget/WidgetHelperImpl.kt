/*
 * Sends a widget's redraw request to the view updater for its variant, passing the Android id and
 * the items-only flag. The when covers five subtypes, and each one calls its own updater.
 */
package app.ixbetro.ixbetro.component.widget

import component.widget.WidgetIdentifier

import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.screen.widgets.allNote.AllNotesAppWidgetViewsUpdater
import org.welvitra.diary.screen.widgets.habits.HabitsAppWidgetViewUpdater
import org.welvitra.diary.screen.widgets.note.NoteAppWidgetViewUpdater
import org.welvitra.diary.screen.widgets.planning.PlanningAppWidgetViewsUpdater
import org.welvitra.diary.screen.widgets.todos.TasksAppWidgetUpdater

fun AppWidget.notifyUpdate(onlyItemsList: Boolean) {
    when (this) {
        is AppWidget.Note -> NoteAppWidgetViewUpdater.update(widgetId.androidId, onlyItemsList)
        is AppWidget.AllNotes -> AllNotesAppWidgetViewsUpdater.update(widgetId.androidId, onlyItemsList)
        is AppWidget.CalendarSessions -> TasksAppWidgetUpdater.update(widgetId.androidId, onlyItemsList)
        is AppWidget.Habits -> HabitsAppWidgetViewUpdater.update(widgetId.androidId, onlyItemsList)
        is AppWidget.MyDay -> PlanningAppWidgetViewsUpdater.update(widgetId.androidId, onlyItemsList)
    }
}

/**
 * The cast throws for any identifier that is not WidgetIdentifier.Android, so notifyUpdate works
 * only with Android ids.
 */
val WidgetIdentifier.androidId: Int
    get() = (this as WidgetIdentifier.Android).id
