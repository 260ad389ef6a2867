/*
 * Declares suspending operations for listing, looking up, saving, deleting and refreshing app
 * widgets, keyed by WidgetIdentifier.
 */
package component.widget

import org.welvitra.diary.screen.widgets.AppWidget

interface WidgetCenter {
    suspend fun getAll(): List<AppWidget>
    suspend fun saveConfig(widget: AppWidget)
    suspend fun delete(id: WidgetIdentifier)
    suspend fun refresh(widgets: List<AppWidget>)
    suspend fun refreshAll()
    suspend fun getById(id: WidgetIdentifier): AppWidget?
}
