package app.ixbetro.widget.myDay

import androidx.glance.appwidget.GlanceAppWidget
import app.ixbetro.widget.base.BaseGlanceAppWidgetReceiver
import component.widget.WidgetIdentifier
import org.welvitra.diary.screen.widgets.AppWidget

/**
 * Widget receiver for the MyDay widget.
 * Supplies the MyDay widget and its default configuration.
 */
class MyDayWidgetReceiver : BaseGlanceAppWidgetReceiver() {

    /**
     * Each receiver instance creates its own MyDayWidget.
     */
    override val glanceAppWidget: GlanceAppWidget = MyDayWidget()

    override fun getDefaultWidgetConfig(widgetId: WidgetIdentifier): AppWidget {
        // The default config is built from the given widgetId, so it is tied to that widget.
        return AppWidget.MyDay(widgetId)
    }
}
