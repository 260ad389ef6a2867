package org.welvitra.diary.android.viewController

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import org.welvitra.diary.android.widget.BaseAppWidgetRemoteViewsUpdater
import org.welvitra.diary.android.widget.WidgetAction
import org.welvitra.diary.android.widget.WidgetHelper
import org.welvitra.diary.appcore.business.operation.habit.GetHabitRecordForDateOrMakeNew
import org.welvitra.diary.appcore.business.useCase.HabitUseCase
import org.welvitra.diary.appcore.business.useCase.NoteItemUseCase
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.entity.support.SectionState
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.habit.HabitViewController
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.detailItem.DetailItemViewController
import org.welvitra.diary.screen.main.MainViewController
import org.welvitra.diary.screen.note.NoteViewController
import org.welvitra.diary.screen.search.SearchViewController
import org.welvitra.diary.screen.todo.edit.EditTodoViewController
import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.screen.widgets.widgetActionHelper.WidgetActionHelperViewController
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.welvitra.diary.utils.extensionFunction.getInjector
import org.welvitra.diary.utils.extensionFunction.getNoteItem
import org.joda.time.DateTime

abstract class BaseWidgetProvider: AppWidgetProvider() {

    /**
     * Redraws one widget by id; onUpdate calls it for each id after any storing for that id.
     */
    abstract val updater: BaseAppWidgetRemoteViewsUpdater
    /** make widget to store, null if widget has config screen */
    abstract fun makeWidgetToStoreIfDontHaveConfigScreen(widgetId: Int): AppWidget?

    protected val appWidgetManager by lazy { AppWidgetManager.getInstance(getAppContext()) }

    /**
     * Nullable: with no user scope available, handleAction returns at once, so the tap does
     * nothing.
     */
    private fun injector(): UserScopeInjector? = getInjector()

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            // Framework lifecycle broadcasts go to the AppWidgetProvider superclass, which calls
            // onUpdate, onDeleted and the other callbacks; the return keeps them out of the action
            // parsing below.
            AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED,
            AppWidgetManager.ACTION_APPWIDGET_RESTORED,
            AppWidgetManager.ACTION_APPWIDGET_DELETED,
            AppWidgetManager.ACTION_APPWIDGET_DISABLED,
            AppWidgetManager.ACTION_APPWIDGET_ENABLED,
            AppWidgetManager.ACTION_APPWIDGET_UPDATE-> {
                super.onReceive(context, intent)
                return
            }
        }
        // Missing extras end handling; a missing id falls back to -1, which the next check
        // rejects, so only intents aimed at a real widget id reach an action.
        val appWidgetId = intent.getExtras()?.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID, -1) ?: return
        if (appWidgetId < 0) return

        // Intents that WidgetAction.parse cannot map, for which it returns null, are ignored.
        val widgetAction = WidgetAction.parse(intent) ?: return
        handleAction(widgetAction, appWidgetId)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (it in appWidgetIds) {
            // A null from the subclass means nothing is stored for that id, but the widget is
            // still redrawn.
            makeWidgetToStoreIfDontHaveConfigScreen(it)?.let {
                WidgetHelper.storeWidget(it)
            }
            updater.update(it)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // Ids with no stored record are skipped; the superclass runs after all stored records are
        // removed.
        for (it in appWidgetIds) {
            WidgetHelper.getWidgetById(it)?.let {
                WidgetHelper.deleteWidget(it)
            }
        }
        super.onDeleted(context, appWidgetIds)
    }

    private fun handleAction(action: WidgetAction, appWidgetId: Int) {
        // Every branch, including those that only open a screen, needs a user scope; without one
        // the action is dropped.
        val injector = injector() ?: return
        when (action) {
            is WidgetAction.TodoSectionDone -> {
                val todoSection = action.todoSectionId
                // The section is marked done with the current moment as its time, and the use
                // case's result is discarded.
                val dateTime = DateTime()
                TodoSectionUseCase.MarkAsDone(todoSection, dateTime, injector.repositoryProvider()).executeIgnoreResult()
            }
            is WidgetAction.MarkNoteItemDone -> {
                // An unknown note item id ends handling with no feedback.
                val noteItem = getNoteItem(action.noteItemId) ?: return
                val state = SectionState.Done
                NoteItemUseCase.SetState(noteItem, state, injector.repositoryProvider()).executeIgnoreResult()
            }
            is WidgetAction.ToggleHabitSlot -> {
                // Chain: load the habit, fetch or create today's record, flip the slot at
                // slotIndex, then save that state for today. The subscription is not kept, and any
                // error, including an out-of-range slot index thrown inside a mapper, reaches the
                // error callback, which only logs it.
                injector.repositoryProvider().habits.getLocalItem(action.habitId).flatMapObservable { habit ->
                    val date = DateTimeDate()
                    GetHabitRecordForDateOrMakeNew(habit, date, injector.repositoryProvider(), injector.photoStorage()).run().flatMapObservable { record ->
                        val newState = record.slots[action.slotIndex].toggle()
                        HabitUseCase.SetHabitRecordSlotState(newState, habit, DateTimeDate(), action.slotIndex, injector.repositoryProvider(), injector.photoStorage()).execute()
                    }
                }.subscribe({ }, {
                    logException(it)
                })
            }
            // Planning opens through startActivityInNewTask, as AddNoteItem does, while most other
            // screens use startActivityOnTop.
            WidgetAction.ViewTodos -> {
                val intent = MainViewController.viewPlanningIntent(getAppContext())
                startActivityInNewTask(intent)
            }
            is WidgetAction.Search -> {
                val intent = SearchViewController.start(getAppContext(), action.detailItem)
                startActivityOnTop(intent)
            }
            is WidgetAction.AddToPlanning -> {
                val intent = WidgetActionHelperViewController.addToPlanning(getAppContext(), action.detailItem)
                startActivityOnTop(intent)
            }
            is WidgetAction.OpenNote -> {
                val intent = NoteViewController.viewNoteIntent(getAppContext(), action.noteId)
                startActivityOnTop(intent)
            }
            is WidgetAction.OpenHabit -> {
                val intent = HabitViewController.viewIntent(getAppContext(), action.habitId)
                startActivityOnTop(intent)
            }
            is WidgetAction.OpenTodo -> {
                val intent = Navigator.openTodoIntent(getAppContext(), action.todoId)
                startActivityOnTop(intent)
            }
            is WidgetAction.EditNote -> {
                val intent = NoteViewController.editNoteIntent(getAppContext(), action.noteId)
                startActivityOnTop(intent)
            }
            is WidgetAction.AddNoteItem-> {
                val intent = WidgetActionHelperViewController.addNoteItem(getAppContext(), action.noteId)
                startActivityInNewTask(intent)
            }
            is WidgetAction.NewTextNote -> {
                val intent = NoteViewController.newTextNoteIntent(getAppContext(), NewItemInfo.withDetailItem(action.detailItem))
                startActivityOnTop(intent)
            }
            is WidgetAction.NewListNote ->  {
                val intent = NoteViewController.newListNoteIntent(getAppContext(), NewItemInfo.withDetailItem(action.detailItem))
                startActivityOnTop(intent)
            }
            is WidgetAction.OpenDetailItem -> {
                val intent = DetailItemViewController.viewIntent(getAppContext(), action.detailItem)
                startActivityOnTop(intent)
            }
            is WidgetAction.NewTodo -> {
                val intent = EditTodoViewController.newTodo(getAppContext(), NewItemInfo.withDetailItem(action.detailItem))
                startActivityOnTop(intent)
            }
            else -> {}
        }
    }

    /**
     * Replaces any existing flags with NEW_TASK alone, which Android requires when starting an
     * activity from the application context rather than from an activity.
     */
    private fun startActivityOnTop(intent: Intent) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        getAppContext().startActivity(intent)
    }
    /**
     * MULTIPLE_TASK together with NEW_TASK makes Android start a fresh task even when one for that
     * activity already exists.
     */
    private fun startActivityInNewTask(intent: Intent) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        getAppContext().startActivity(intent)
    }


}
