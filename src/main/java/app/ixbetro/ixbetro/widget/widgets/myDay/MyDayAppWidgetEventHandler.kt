/*
 * Handles My Day widget events through the planning views updater. A widget that has no config
 * screen is stored as a My Day widget, keyed by its Android id.
 */
package app.ixbetro.ixbetro.widget.widgets.myDay

import app.ixbetro.ixbetro.android.BaseWidgetEventHandler
import component.widget.WidgetIdentifier
import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.screen.widgets.planning.PlanningAppWidgetViewsUpdater

class MyDayAppWidgetEventHandler: BaseWidgetEventHandler() {
    override val updater: PlanningAppWidgetViewsUpdater = PlanningAppWidgetViewsUpdater

    override fun makeWidgetToStoreIfDontHaveConfigScreen(widgetId: Int): AppWidget = AppWidget.MyDay(WidgetIdentifier.Android(widgetId), null)

}
