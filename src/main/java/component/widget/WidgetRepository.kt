/*
 * Stores app widgets in one string preference, each widget's toString text joined by SEPARATOR.
 * getAll reads and splits that string and keeps only the entries AppWidget.parse accepts. getById
 * searches that list, and add and delete read it before writing the whole string back.
 */
package component.widget

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.extensionFunction.addElement
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.removeElement
import org.welvitra.diary.core.extensionFunction.splitToElements
import org.welvitra.diary.screen.widgets.AppWidget

class WidgetRepository(val preferences: Preferences) {

    companion object {
        const val KEY_APP_WIDGETS = "appWidgets"
        const val SEPARATOR = "**"
    }

    fun add(widget: AppWidget) {
        val widgetString = widget.toString()
        loge { "WidgetHelper storeWidget: widgetString = $widgetString" }
        val allWidgets = getAll()
        // Filtering out the same id first means re-adding a widget replaces its entry instead of
        // duplicating it.
        val allWidgetsWithoutTarget = allWidgets.filterNot { it.widgetId == widget.widgetId }
        val all = (allWidgetsWithoutTarget.map { it.toString() }.joinElements(SEPARATOR)).addElement(widgetString,
            SEPARATOR)
        loge { "WidgetHelper storeWidget: all: $all" }
        preferences.setString(KEY_APP_WIDGETS, all)
    }

    fun delete(widgetId: Int) {
        // An unknown id returns here, so the preference is left unchanged.
        val widget = getById(widgetId) ?: return
        val old = preferences.getString(KEY_APP_WIDGETS, "")!!
        // Removal matches the widget's toString text, so toString of a parsed widget must equal
        // its stored form.
        val new = old.removeElement(widget.toString(), SEPARATOR)
        loge { "WidgetHelper deleteWidget: $new" }
        preferences.setString(KEY_APP_WIDGETS, new)
    }

    fun getAll(): List<AppWidget> {
        val all = preferences.getString(KEY_APP_WIDGETS, null)
        return all.splitToElements(SEPARATOR).mapNotNull { AppWidget.parse(it) }
    }

    fun getById(widgetId: Int): AppWidget? {
        val all = getAll()
        return all.firstOrNull { it.widgetId == WidgetIdentifier.Android(widgetId) }
    }
}
