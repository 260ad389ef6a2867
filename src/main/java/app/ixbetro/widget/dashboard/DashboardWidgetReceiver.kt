/*
 * Connects the DashboardWidget Glance widget to the shared base receiver and supplies no default
 * widget configuration.
 */
package app.ixbetro.widget.dashboard

import androidx.glance.appwidget.GlanceAppWidget

import app.ixbetro.widget.base.BaseGlanceAppWidgetReceiver

import component.widget.WidgetIdentifier

import org.welvitra.diary.screen.widgets.AppWidget

class DashboardWidgetReceiver: BaseGlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = DashboardWidget()

    /**
     * Returns null for every widget identifier, so no default AppWidget configuration is supplied.
     */
    override fun getDefaultWidgetConfig(widgetId: WidgetIdentifier): AppWidget? {
        return null
    }

}
