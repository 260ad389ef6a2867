/*
 * Implements WidgetCenter with no effect: saves, deletes and refreshes return at once, getAll
 * gives an empty list, and getById gives null, so no widget is ever found.
 */
package component.widget

import org.welvitra.diary.screen.widgets.AppWidget

class WidgetCenterStubImpl: WidgetCenter {
    override suspend fun getAll(): List<AppWidget> {
        return emptyList()
    }

    override suspend fun saveConfig(widget: AppWidget) {
    }

    override suspend fun delete(id: WidgetIdentifier) {
    }

    override suspend fun refresh(widgets: List<AppWidget>) {
    }

    override suspend fun refreshAll() {
    }

    override suspend fun getById(id: WidgetIdentifier): AppWidget? {
        return null
    }
}
