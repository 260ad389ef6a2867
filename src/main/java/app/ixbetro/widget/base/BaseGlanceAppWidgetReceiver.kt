/*
 * Base widget receiver that handles time and timezone change broadcasts itself and passes every
 * other intent on to Glance. On a time change it reschedules the midnight refresh alarm and then
 * redraws all widgets of the concrete subclass on a background coroutine, with one atomic flag per
 * subclass keeping a second refresh from starting while one is still running. onUpdate fires an
 * event that saves the subclass's default config for each widget id, and onDeleted removes the
 * stored widget records through WidgetCenter when a user scope exists.
 */
package app.ixbetro.widget.base

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.updateAll
import app.ixbetro.utils.contentString
import app.ixbetro.utils.goAsyncSafe
import app.ixbetro.widget.WidgetRefreshScheduler
import component.widget.WidgetCenter
import component.widget.WidgetIdentifier
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.welvitra.diary.core.extensionFunction.kodeinWithUserScope
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.user.SaveDefaultWidgetConfigEvent
import org.welvitra.diary.feature.widget.WidgetUseCase
import org.welvitra.diary.screen.widgets.AppWidget
import org.kodein.di.DirectDI
import org.kodein.di.instance
import serializable.toSerializable

abstract class BaseGlanceAppWidgetReceiver : GlanceAppWidgetReceiver() {

    companion object {
        /**
         * Only these two actions skip the Glance receiver's own handling.
         */
        private val OWNED_TIME_ACTIONS = setOf(Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_TIME_CHANGED)
        /**
         * Lives in the base class's companion, with one flag per receiver subclass, shared by every
         * instance of that subclass in the process.
         */
        private val refreshingFlags = ConcurrentHashMap<Class<*>, AtomicBoolean>()
    }

    private val userKodein: DirectDI?
        get() = kodeinWithUserScope

    override fun onReceive(context: Context, intent: Intent) {
        loge { "BaseGlanceAppWidgetReceiver Intent: ${intent.contentString()}" }
        if (intent.action in OWNED_TIME_ACTIONS) {
            loge { "BaseGlanceAppWidgetReceiver: time/timezone changed, refreshing" }
            WidgetRefreshScheduler.schedule(context)
            // The key is the concrete subclass, so different widget types refresh independently,
            // while two instances of the same type share one flag.
            val isRefreshing = refreshingFlags.getOrPut(javaClass) { AtomicBoolean(false) }
            // If a TIME_CHANGED and a TIMEZONE_CHANGED arrive together, both reschedule the alarm,
            // but only the first one gets past this check and refreshes.
            if (!isRefreshing.compareAndSet(false, true)) {
                loge { "BaseGlanceAppWidgetReceiver: refresh already in progress, skipping" }
                return
            }
            // goAsyncSafe keeps the broadcast alive during the refresh and cancels the work after
            // 9.5 seconds.
            goAsyncSafe {
                glanceAppWidget.updateAll(context)
                // Once the flag is cleared, the next time change can start a new refresh.
                isRefreshing.set(false)
            }
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * Returns the default config for a newly added widget, or null if there is none.
     */
    abstract fun getDefaultWidgetConfig(widgetId: WidgetIdentifier): AppWidget?

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Glance's own update handling runs before the default configs are saved.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        loge { "BaseWidgetEventHandler onUpdate: ${appWidgetIds.joinToString(", ")}" }
        // Ids whose subclass returns no default config are skipped. onUpdate also runs for widgets
        // that already exist, so the event can fire again for them.
        appWidgetIds.forEach { id ->
            getDefaultWidgetConfig(WidgetIdentifier.Android(id))?.let { defaultConfig ->
                AppCoordinator.fireUserEvent(SaveDefaultWidgetConfigEvent(defaultConfig.toSerializable()))
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        loge { "BaseWidgetEventHandler onDeleted: ${appWidgetIds.joinToString(", ")}" }
        // With no user scope nothing is deleted, yet super.onDeleted still runs.
        userKodein?.let { kodein ->
            appWidgetIds.forEach { id ->
                WidgetUseCase.DeleteWidget(WidgetIdentifier.Android(id), kodein.instance<WidgetCenter>()).executeIgnoreResult()
            }
        }
        // Glance's cleanup runs only after the stored widget records are deleted.
        super.onDeleted(context, appWidgetIds)
    }
}
