/*
 * Contract for redrawing the given widgets, either fully or partially.
 */
package component.widget

import org.welvitra.diary.screen.widgets.AppWidget

interface WidgetUpdater {

    fun refreshAllWidgets(widgets: List<AppWidget>, partially: Boolean)
}
