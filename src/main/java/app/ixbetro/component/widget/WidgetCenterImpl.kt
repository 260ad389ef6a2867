/*
 * Implements WidgetCenter over WidgetStorage, keeping every widget config in the given Preferences
 * and refreshing widgets one by one through notifyUpdate.
 */
package app.ixbetro.component.widget

import app.ixbetro.widget.notifyUpdate

import component.widget.WidgetCenter
import component.widget.WidgetIdentifier
import component.widget.WidgetStorage

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.screen.widgets.AppWidget

class WidgetCenterImpl(val preferences: Preferences) : WidgetCenter {
    override suspend fun getAll(): List<AppWidget> {
        return WidgetStorage.getAllConfigs(preferences)
    }

    override suspend fun refresh(widgets: List<AppWidget>) {
        // Widgets are logged and notified in list order; an empty list does nothing.
        widgets.forEach { widget ->
            loge { "WidgetCenterImpl refresh: for $widget" }
            widget.notifyUpdate()
        }
    }

    override suspend fun refreshAll() {
        // Only widgets with a saved config are reloaded and refreshed.
        refresh(getAll())
    }


    /**
     * Reloads all configs on each call and returns the first match, or null if none matches.
     */
    override suspend fun getById(id: WidgetIdentifier): AppWidget? = getAll().find { it.widgetId == id }

    override suspend fun saveConfig(widget: AppWidget) {
        WidgetStorage.saveConfig(widget, preferences)
    }

    override suspend fun delete(id: WidgetIdentifier) {
        WidgetStorage.deleteConfig(id, preferences)
    }


}
