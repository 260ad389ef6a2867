/*
 * Keeps the registered widgets as one JSON list under a single preference key and asks them to
 * redraw. Every read parses the whole list again, and add and delete each read, change and rewrite
 * the full string, so no state is kept between calls. The refresh paths hand each widget to
 * notifyUpdate, and the interface overloads always pass partially as false.
 */
package app.ixbetro.ixbetro.component.widget

import component.widget.WidgetCenter
import component.widget.WidgetIdentifier

import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.screen.widgets.AppWidget

import serializable.AppWidgetSerializable
import serializable.toSerializable

class WidgetCenterImpl(
        val preferences: Preferences
) : WidgetCenter {

    companion object {
        const val KEY_APP_WIDGETS = "appWidgetsJson"
    }

    /**
     * A missing key gives an empty list, and entries whose toAppWidget returns null are dropped
     * from the result.
     */
    override suspend fun getAll(): List<AppWidget> {
        return run {

            preferences
                    .getString(KEY_APP_WIDGETS, null)
                    ?.let { json ->
                        parse(AppWidgetSerializable.serializer().forList, json)
                                .mapNotNull { it.toAppWidget() }
                    }
                    ?: emptyList()
        }
    }

    /**
     * partially goes to notifyUpdate as onlyItemsList, and widgets are updated one at a time in
     * list order.
     */
    suspend fun refresh(widgets: List<AppWidget>, partially: Boolean) {
        widgets.forEach {
            loge { "WidgetCenterImpl refresh: for $it" }
            it.notifyUpdate(partially)
        }
    }

    override suspend fun refresh(widgets: List<AppWidget>) = refresh(widgets, false)

    /**
     * Only widgets stored through add or saveConfig are refreshed, because the list comes from
     * preferences.
     */
    suspend fun refreshAll(partially: Boolean) = refresh(getAll(), partially)

    override suspend fun refreshAll() = refreshAll(false)

    override suspend fun getById(id: WidgetIdentifier): AppWidget? {
        // Takes the first stored widget with that id, or null when none matches.
        return getAll()
                .firstOrNull { it.widgetId == id }
    }

    /**
     * For example, stored [A(id 1), B(id 2)] plus a new A'(id 1) is saved as [A', B].
     */
    suspend fun add(widget: AppWidget) {
        loge { "WidgetCenterImpl add: $widget" }
        val all = getAll()
                // the new widget comes first so it replaces any stored one with the same id
                .let { list ->
                    stringify(
                            AppWidgetSerializable.serializer().forList,
                            (listOf(widget) + list).distinctBy { it.widgetId }.map { it.toSerializable() }
                    )
                }
        preferences.setString(KEY_APP_WIDGETS, all)
    }

    override suspend fun saveConfig(widget: AppWidget) = add(widget)

    /**
     * An id that is not stored leaves the list unchanged, but it is still written back, and an
     * empty list is stored under the key rather than the key being removed.
     */
    override suspend fun delete(id: WidgetIdentifier) {
        val all = getAll()
                .filter { it.widgetId != id }
                .let { stringify(AppWidgetSerializable.serializer().forList, it.map { it.toSerializable() }) }
        preferences.setString(KEY_APP_WIDGETS, all)
    }

}
