/*
 * Carries out widget launch actions by starting activities at once from the application context,
 * rather than wrapping them in PendingIntents as the pendingIntent extension does. handleLaunch
 * picks an Intent factory for each case it lists and one of two flag helpers. Unlike the
 * PendingIntent mapping, AddNoteItem here opens AddNoteItemFromWidgetActivity in a separate task
 * instead of the home tab.
 */
package app.ixbetro.ixbetro.widget

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_MULTIPLE_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import app.ixbetro.ixbetro.MainActivity
import app.ixbetro.ixbetro.widget.widgets.CreateNewItemActivity
import app.ixbetro.ixbetro.widget.widgets.note.AddNoteItemFromWidgetActivity
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.presentation.screen.configDetailItemWidget.ConfigDetailItemWidgetViewController
import org.welvitra.diary.core.presentation.screen.configNoteWidget.ConfigNoteWidgetViewController
import org.welvitra.diary.core.presentation.screen.note.NoteViewController
import org.welvitra.diary.core.widget.WidgetAction
import org.welvitra.diary.core.widget.WidgetActionHandler
import org.welvitra.diary.utils.extensionFunction.appContext

/**
 * Both constructor values override WidgetActionHandler properties, and notificationScheduler may
 * be null.
 */
class WidgetActionHandlerAndroidImpl(
    override val repositories: Repositories,
    override val notificationScheduler: NotificationScheduler?
) : WidgetActionHandler {

    /**
     * Assigning flags replaces any flags the factory set. NEW_TASK is required because the
     * application context is not an Activity.
     */
    private fun launchActivity(intent: Intent) {
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        appContext.startActivity(intent)
    }
    /**
     * With NEW_TASK, the MULTIPLE_TASK flag opens a fresh task even when a task for the same
     * activity already exists, instead of bringing that task forward.
     */
    private fun launchActivityMultipleTask(intent: Intent) {
        intent.flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_MULTIPLE_TASK
        appContext.startActivity(intent)
    }

    /**
     * Overrides only to call the interface default, so the behaviour is whatever
     * WidgetActionHandler defines.
     */
    override fun handleAction(action: WidgetAction) {
        super.handleAction(action)
    }
    /**
     * The when is a statement, so any Launch case without a branch starts nothing here. NewHabit,
     * ViewHabits, MainScreen, NewEntry and NewWriteLater are such cases.
     */
    override fun handleLaunch(action: WidgetAction.Launch) {
        when (action) {
            WidgetAction.Launch.ViewTodos -> {
                // ViewTodos and AddNoteItem are the only cases launched with MULTIPLE_TASK, and
                // every other branch uses launchActivity.
                launchActivityMultipleTask(MainActivity.mainPlanningTab(appContext))
            }
            is WidgetAction.Launch.Search -> {
                launchActivity(MainActivity.search(appContext, action.detailItem))
            }
            is WidgetAction.Launch.AddToPlanning -> {
                launchActivity(CreateNewItemActivity.start(appContext, action.detailItem))
            }
            is WidgetAction.Launch.OpenNote -> {
                launchActivity(MainActivity.forViewInfo(appContext, NoteViewController.openNote(action.noteId, false)))
            }
            is WidgetAction.Launch.OpenHabit -> {
                launchActivity(MainActivity.viewHabit(appContext, action.habitId))
            }
            is WidgetAction.Launch.OpenTodo -> {
                launchActivity(MainActivity.viewTodo(appContext, action.todoId))
            }
            is WidgetAction.Launch.EditNote -> {
                launchActivity(MainActivity.editNote(appContext, action.noteId))
            }
            is WidgetAction.Launch.AddNoteItem -> {
                launchActivityMultipleTask(AddNoteItemFromWidgetActivity.addNoteItem(appContext, action.noteId))
            }
            is WidgetAction.Launch.NewTextNote -> {
                launchActivity(MainActivity.newTextNote(appContext, NewItemInfo.withDetailItem(action.detailItem)))
            }
            is WidgetAction.Launch.NewListNote -> {
                launchActivity(MainActivity.newListNote(appContext, NewItemInfo.withDetailItem(action.detailItem)))
            }
            is WidgetAction.Launch.OpenDetailItem -> {
                launchActivity(MainActivity.viewDetailItem(appContext, action.detailItem))
            }
            is WidgetAction.Launch.NewTodo -> {
                launchActivity(MainActivity.newTodo(appContext, NewItemInfo.withDetailItem(action.detailItem)))
            }
            is WidgetAction.Launch.SetupNoteWidget -> {
                launchActivity(MainActivity.mainAndAlso(appContext, ConfigNoteWidgetViewController.info(action.widgetId)))
            }
            is WidgetAction.Launch.SetupDetailItemWidget -> {
                launchActivity(MainActivity.mainAndAlso(appContext, ConfigDetailItemWidgetViewController.info(action.widgetId)))
            }
        }
    }
}
