/*
 * Receives home-screen widget broadcasts and turns them into app events. Standard widget actions
 * go to AppWidgetProvider, which dispatches them to onUpdate and onDeleted. Any other broadcast
 * carrying a widget id and a serialized remoteAction extra is parsed and fired as a
 * HandleRemoteActionEvent. onUpdate stores subclass-built widgets through the coordinator and
 * redraws each id through the subclass updater, while onDeleted removes widgets through
 * WidgetUseCase using the user-scoped Kodein container.
 */
package app.ixbetro.ixbetro.android

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import component.widget.WidgetCenter
import component.widget.WidgetIdentifier
import org.welvitra.diary.android.widget.BaseAppWidgetRemoteViewsUpdater
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.getKodeinWithUserScope
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.user.AddWidgetIfNotYetEvent
import org.welvitra.diary.core.presentation.screen.user.HandleRemoteActionEvent
import org.welvitra.diary.feature.widget.WidgetUseCase
import org.welvitra.diary.screen.widgets.AppWidget
import org.kodein.di.DirectDI
import org.kodein.di.instance
import serializable.RemoteActionSerializable
import serializable.toSerializable


abstract class BaseWidgetEventHandler: AppWidgetProvider() {

    abstract val updater: BaseAppWidgetRemoteViewsUpdater

    /**
     * A non-null result is fired as AddWidgetIfNotYetEvent in onUpdate; a null result skips that
     * step, but the widget is still redrawn.
     */
    abstract fun makeWidgetToStoreIfDontHaveConfigScreen(widgetId: Int): AppWidget?

    private val userKodein: DirectDI?
        get() {
            // Looked up again on every read; when the lookup returns null, onDeleted deletes
            // nothing.
            return getKodeinWithUserScope()
        }

    override fun onReceive(context: Context, intent: Intent) {
        loge { "BaseWidgetEventHandler onReceive: ${intent.action} ${intent.extras}" }
        // Standard widget broadcasts are dispatched by AppWidgetProvider
        when (intent.action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE,
            AppWidgetManager.ACTION_APPWIDGET_ENABLED,
            AppWidgetManager.ACTION_APPWIDGET_DISABLED,
            AppWidgetManager.ACTION_APPWIDGET_DELETED,
            AppWidgetManager.ACTION_APPWIDGET_RESTORED,
            AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED -> {
                    // Returning after the super call keeps these broadcasts from reaching the
                    // remote-action branch below.
                    super.onReceive(context, intent)
                return
            }
        }
        intent.extras?.let {
                // -1 marks a missing id, so only ids of 0 or more continue; a missing remoteAction
                // extra or a null toRemoteAction result ends handling without an event.
                val appWidgetId = it.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                if (appWidgetId >= 0) {
                    intent.getStringExtra("remoteAction")?.let {
                        parse(RemoteActionSerializable.serializer(), it).toRemoteAction()
                            ?.let {
                                AppCoordinator.fireUserEvent(HandleRemoteActionEvent(it.toSerializable()))
                            }
                    }
                }
        }

    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        loge { "BaseWidgetEventHandler onUpdate: ${appWidgetIds.joinToString(", ")}" }
        appWidgetIds.forEach { appWidgetId ->
            makeWidgetToStoreIfDontHaveConfigScreen(appWidgetId)?.let {
                AppCoordinator.fireUserEvent(AddWidgetIfNotYetEvent(it.toSerializable()))
            }
            // The updater runs for every id, whether or not a widget was fired for storing.
            updater.update(appWidgetId)
        }


    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {

        // The user container is read once for the whole batch; when it is null the deletions are
        // skipped, but super.onDeleted still runs.
        val kodein = userKodein
        kodein?.let {
            appWidgetIds.forEach { id ->
                val widgetIdentifier = WidgetIdentifier.Android(id)
                val widgetCenter = kodein.instance<WidgetCenter>()
                WidgetUseCase.DeleteWidget(
                    widgetIdentifier,
                    widgetCenter
                ).executeIgnoreResult()
            }
        }

        super.onDeleted(context, appWidgetIds)
    }
}
