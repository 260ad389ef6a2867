/*
 * Shared base for Android home-screen widget updaters that push a widget's RemoteViews through
 * AppWidgetManager. Subclasses supply makeRemoteViews, and update chooses between a full layout
 * rebuild and a refresh of only the list's data.
 */
package org.welvitra.diary.android.widget

import android.appwidget.AppWidgetManager
import android.widget.RemoteViews

import app.ixbetro.MyApplication
import app.ixbetro.ixbetro.component.PreferencesImpl

import org.welvitra.diary.R
import org.welvitra.diary.core.component.getWidgetDarkTheme
import org.welvitra.diary.core.extensionFunction.getKodeinWithUserScope
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.utils.extensionFunction.getAppContext

abstract class BaseAppWidgetRemoteViewsUpdater {

    /**
     * Each of these getters is evaluated anew on every access, so the user scope, manager and
     * theme flag reflect current state.
     */
    protected val injector get() = getKodeinWithUserScope()
    protected val context: MyApplication get() = getAppContext()
    protected val appWidgetManager get() = AppWidgetManager.getInstance(context)
    protected val packageName get() = context.packageName
    protected val isDark get() = getWidgetDarkTheme(PreferencesImpl)

    fun update(widgetId: Int, onlyItemsList: Boolean = false) {
        loge{"" +
                "BaseAppWidgetRemoteViewsUpdater update: widget: $widgetId, onlyItemsList: $onlyItemsList"}
        if (onlyItemsList) {
            // Only marks the collection bound to R.id.listView as stale, so the widget's
            // RemoteViewsFactory reloads its rows without rebuilding the layout.
            appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.listView)
        } else {
            val views = makeRemoteViews(widgetId)
            appWidgetManager.updateAppWidget(widgetId, views)
        }
    }

    /**
     * May return null, and that result is passed to updateAppWidget as it is.
     */
    abstract fun makeRemoteViews(widgetId: Int): RemoteViews?
}
