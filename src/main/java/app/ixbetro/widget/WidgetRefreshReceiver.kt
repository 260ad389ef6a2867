/*
 * Handles the widget refresh broadcast by first booking the next refresh, then in the background
 * rebuilding render data for every widget and redrawing them all.
 */
package app.ixbetro.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ixbetro.utils.goAsyncSafe
import component.widget.WidgetCenter
import operation.widget.RefreshWidgetRenderData
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.kodeinWithUserScope
import org.welvitra.diary.core.extensionFunction.loge
import org.kodein.di.instance

class WidgetRefreshReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action returns here, so it neither reschedules nor refreshes.
        if (intent.action != "app.ixbetro.widget.ACTION_WIDGET_REFRESH") return
        loge { "WidgetRefreshReceiver: midnight refresh triggered" }

        // Schedule the next refresh
        WidgetRefreshScheduler.schedule(context)

        goAsyncSafe {
            // With no user-scoped container, the refresh is skipped, though the next one is
            // already scheduled.
            val kodein = kodeinWithUserScope ?: return@goAsyncSafe
            val widgetCenter: WidgetCenter = kodein.instance()
            val repositories: Repositories = kodein.instance()

            val allWidgets = widgetCenter.getAll()
            loge { "WidgetRefreshReceiver: refreshing ${allWidgets.size} widgets" }

            // Render data is rebuilt before refreshAll, so the redraw uses the new data.
            RefreshWidgetRenderData(allWidgets, repositories).run()
            widgetCenter.refreshAll()
            loge { "WidgetRefreshReceiver: refresh complete" }
        }
    }
}
