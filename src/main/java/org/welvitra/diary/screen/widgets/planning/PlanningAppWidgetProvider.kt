/*
 * Widget provider for the planning list: it hands rendering to PlanningAppWidgetUpdater and stores
 * the widget as AppWidget.MyDay when no configuration screen is involved.
 */
package org.welvitra.diary.screen.widgets.planning

import org.welvitra.diary.android.viewController.BaseWidgetProvider
import component.widget.WidgetIdentifier
import org.welvitra.diary.screen.widgets.AppWidget

class PlanningAppWidgetProvider : BaseWidgetProvider() {
    override val updater: PlanningAppWidgetUpdater = PlanningAppWidgetUpdater

    override fun makeWidgetToStoreIfDontHaveConfigScreen(widgetId: Int): AppWidget = AppWidget.MyDay(WidgetIdentifier.Android(widgetId))

}
