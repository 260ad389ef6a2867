package app.ixbetro

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import app.ixbetro.android.BaseFlutterActivity
import app.ixbetro.widget.getAndroidId

import entity.Organizer
import entity.support.Item

import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.app.IntegrationOAuthCodeReceivedEvent
import org.welvitra.diary.core.presentation.screen.editHabit.EditHabitViewController
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.presentation.screen.note.NoteViewController
import org.welvitra.diary.core.presentation.screen.organizer.OrganizerViewController
import org.welvitra.diary.core.presentation.screen.search.SearchViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.screen.widgets.AppWidget

import presentation.screen.main.MainViewConfigs

import serializable.toSerializable

class MainActivity : BaseFlutterActivity() {

    /**
     * lateinit: setup must run before getStartScreenInfo, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var startScreen: ViewControllerInfo
    /**
     * Holds (code, url) until the next onResume.
     */
    internal var deferredIntegrationOAuth: Pair<String, String>? = null

    override fun setup(intent: Intent) {
        startScreen = intent.toViewControllerInfo(this).ensureMainViewIsRoot()
    }

    override fun onNewIntent(intent: Intent) {
        loge { "MainActivity onNewIntent: ${intent.extras}\n\nappWidgetId: ${intent.getValidAppWidgetId()}" }
        val viewInfo = intent.toViewControllerInfo(this)
        loge { "MainActivity onNewIntent: viewInfo: $viewInfo" }
        // The coordinator receives the view info as parsed, while startScreen keeps the version
        // with the main view as root.
        AppCoordinator.newLaunchRequest(viewInfo)
        startScreen = viewInfo.ensureMainViewIsRoot()
        super.onNewIntent(intent)
    }

    override fun getStartScreenInfo() = startScreen

    override fun onResume() {
        super.onResume()
        AppCoordinator.getInstance().appToForeground()
        // The pending OAuth pair is cleared before the event fires, so each deferred code is
        // replayed exactly once, on the first resume after it was stored.
        deferredIntegrationOAuth?.let { (code, url) ->
            deferredIntegrationOAuth = null
            loge { "MainActivity replaying deferred integration OAuth URL" }
            AppCoordinator.fireAppEvent(IntegrationOAuthCodeReceivedEvent(code, url))
        }
    }

    override fun onPause() {
        AppCoordinator.getInstance().appToBackground()
        super.onPause()
    }

    fun finishWidgetConfigIfNeeded(widget: AppWidget) {
        loge { "MainActivity finishWidgetConfig: appWidget: $widget" }
        val appWidgetId = intent.getValidAppWidgetId()
        if (appWidgetId == null) {
            loge { "MainActivity finishWidgetConfig: no appWidgetId in intent" }
            return
        }
        // Only the widget this configuration intent was opened for may finish it. A mismatch just
        // logs and leaves the activity open.
        if (appWidgetId == widget.widgetId.getAndroidId()) {
            // A widget configuration activity must return RESULT_OK with the widget id, or the
            // host discards the new widget.
            val result = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget.widgetId.getAndroidId())
            setResult(RESULT_OK, result)
            finish()
            // The task is removed 100 ms after finish(), on the main thread.
            Handler(mainLooper).postDelayed({
                finishAndRemoveTask()
            }, 100)
        } else {
            loge { "MainActivity finishWidgetConfig: appWidgetId in intent does not match widgetId: ${intent.getValidAppWidgetId()} vs ${widget.widgetId.getAndroidId()}" }
        }
    }

    companion object {
        /**
         * The screen travels as a serialized string in the extras, so every factory below goes
         * through this one encoding.
         */
        fun forViewInfo(context: Context, viewInfo: ViewControllerInfo) = Intent(context, MainActivity::class.java).apply {
            val bundle = Bundle()
            setStartScreen(bundle, viewInfo.toSerializable().stringify())
            putExtras(bundle)
        }

        fun forConfigs(context: Context, configs: MainViewConfigs) = forViewInfo(context, MainViewController.configs(configs))

        fun mainWithConfigs(context: Context, configs: MainViewConfigs) = forViewInfo(context, MainViewController.configs(configs))

        fun mainHomeTab(context: Context) = forViewInfo(context, MainViewController.justLaunch())

        fun mainPlanningTab(context: Context) = forViewInfo(context, MainViewController.myDay())

        fun viewHabit(context: Context, habitId: String) = forViewInfo(context, EditHabitViewController.editScreenInfo(habitId))

        fun search(context: Context, item: Item<Organizer>?) = forViewInfo(context, SearchViewController.info(item))

        fun forLaunchRemoteAction(context: Context, remoteAction: RemoteAction.Launch) =
            forViewInfo(context, MainViewController.withCommand(remoteAction.navigationCommand))

        fun editNote(context: Context, noteId: String) =
            forViewInfo(context, NoteViewController.openNote(noteId, true))

        fun newTextNote(context: Context, newItemInfo: NewItemInfo?) =
            forViewInfo(context, NoteViewController.newTextNote(newItemInfo ?: NewItemInfo.empty()))

        fun newListNote(context: Context, newItemInfo: NewItemInfo?) =
            forViewInfo(context, NoteViewController.newListNote(newItemInfo ?: NewItemInfo.empty()))

        fun viewDetailItem(context: Context, detailItem: Item<Organizer>) =
            forViewInfo(context, OrganizerViewController.info(detailItem))
    }
}
