/*
 * Maps each WidgetAction.Launch case to a PendingIntent that opens the matching screen, built from
 * Intent factories on MainActivity or CreateNewItemActivity with the application context. It also
 * builds fill-in Intents that tag a widget action by its string form. Several cases share one
 * destination: ViewHabits, MainScreen, AddNoteItem and NewWriteLater all open the main home tab.
 */
package app.ixbetro.ixbetro.widget

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import app.ixbetro.ixbetro.MainActivity
import app.ixbetro.ixbetro.widget.widgets.CreateNewItemActivity
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.configDetailItemWidget.ConfigDetailItemWidgetViewController
import org.welvitra.diary.core.presentation.screen.configNoteWidget.ConfigNoteWidgetViewController
import org.welvitra.diary.core.presentation.screen.editHabit.EditHabitViewController
import org.welvitra.diary.core.presentation.screen.entry.EntryViewController
import org.welvitra.diary.core.presentation.screen.note.NoteViewController
import org.welvitra.diary.core.widget.WidgetAction
import org.welvitra.diary.utils.extensionFunction.appContext
import org.welvitra.diary.utils.extensionFunction.toLaunchActivityPendingIntent

/**
 * Each read of this property logs the action and builds a new PendingIntent. Because the when is
 * the returned value and has no else branch, every Launch case must have a branch here, and a
 * newly added case will not compile until it gets one.
 */
val WidgetAction.Launch.pendingIntent: PendingIntent
    get() {
        loge { "launch action : $this" }
        return when (this) {
            is WidgetAction.Launch.OpenNote -> {
                // The false argument goes to openNote unchanged. The note opens through the
                // generic forViewInfo route rather than a dedicated MainActivity factory.
                MainActivity.forViewInfo(appContext, NoteViewController.openNote(noteId, false)).toLaunchActivityPendingIntent()
            }
            is WidgetAction.Launch.OpenHabit -> {
                MainActivity.viewHabit(appContext, habitId).toLaunchActivityPendingIntent()
            }
            is WidgetAction.Launch.OpenTodo -> {
                MainActivity.viewTodo(appContext, todoId).toLaunchActivityPendingIntent()
            }
            is WidgetAction.Launch.OpenDetailItem -> {
                MainActivity.viewDetailItem(appContext, detailItem).toLaunchActivityPendingIntent()
            }
            is WidgetAction.Launch.NewTextNote -> {
                // The create cases wrap the optional detailItem with NewItemInfo.withDetailItem,
                // so the new screen receives it as its starting info.
                MainActivity.newTextNote(appContext, NewItemInfo.withDetailItem(detailItem)).toLaunchActivityPendingIntent()
            }
            is WidgetAction.Launch.NewListNote -> {
                MainActivity.newListNote(appContext, NewItemInfo.withDetailItem(detailItem)).toLaunchActivityPendingIntent()
            }
            is WidgetAction.Launch.NewTodo -> {
                MainActivity.newTodo(appContext, NewItemInfo.withDetailItem(detailItem)).toLaunchActivityPendingIntent()
            }
            // NewHabit, ViewTodos and ViewHabits are matched as values rather than with is, so
            // each is a single instance that carries no data.
            WidgetAction.Launch.NewHabit -> {
                MainActivity.forViewInfo(appContext, EditHabitViewController.newScreenInfo()).toLaunchActivityPendingIntent()
            }
            is WidgetAction.Launch.NewEntry -> {
                MainActivity.forViewInfo(appContext, EntryViewController.newEntry(NewItemInfo.withDetailItem(detailItem))).toLaunchActivityPendingIntent()
            }
            WidgetAction.Launch.ViewTodos -> {
                MainActivity.mainPlanningTab(appContext).toLaunchActivityPendingIntent()
            }
            WidgetAction.Launch.ViewHabits -> {
                MainActivity.mainHomeTab(appContext).toLaunchActivityPendingIntent()
            }
            is WidgetAction.Launch.AddToPlanning -> {
                // AddToPlanning goes to CreateNewItemActivity rather than to MainActivity, and it
                // passes the optional detailItem.
                CreateNewItemActivity.start(appContext, detailItem).toLaunchActivityPendingIntent()
            }
            is WidgetAction.Launch.Search -> {
                MainActivity.search(appContext, detailItem).toLaunchActivityPendingIntent()
            }
            is WidgetAction.Launch.SetupNoteWidget -> {
                MainActivity.mainAndAlso(appContext, ConfigNoteWidgetViewController.info(widgetId)).toLaunchActivityPendingIntent()
            }
            is WidgetAction.Launch.SetupDetailItemWidget -> {
                MainActivity.mainAndAlso(appContext, ConfigDetailItemWidgetViewController.info(widgetId)).toLaunchActivityPendingIntent()
            }
            is WidgetAction.Launch.MainScreen -> {
                MainActivity.mainHomeTab(appContext).toLaunchActivityPendingIntent()
            }
            is WidgetAction.Launch.EditNote -> {
                MainActivity.editNote(appContext, noteId).toLaunchActivityPendingIntent()
            }
            is WidgetAction.Launch.AddNoteItem -> {
                MainActivity.mainHomeTab(appContext).toLaunchActivityPendingIntent()
            }
            is WidgetAction.Launch.NewWriteLater -> {
                MainActivity.mainHomeTab(appContext).toLaunchActivityPendingIntent()
            }
        }
    }
/**
 * The action's toString is stored twice: once as the "detail" extra and once as the fragment of a
 * detail:widgetAction URI, for example detail:widgetAction#<text>. Distinct data matters because
 * Intent.filterEquals ignores extras, so without it fill-in Intents for different actions would
 * compare equal.
 */
fun WidgetAction.toFillingIntent(): Intent {
    return Intent().putExtra("detail", this.toString())
        .setData(Uri.fromParts("detail", "widgetAction", this.toString()))
}
