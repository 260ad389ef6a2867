/*
 * Connects the shared Glance receiver base to a TasksWidget and gives AppWidget.Tasks for the
 * passed widget id as its default config.
 */
package app.ixbetro.widget.tasks

import androidx.glance.appwidget.GlanceAppWidget
import app.ixbetro.widget.base.BaseGlanceAppWidgetReceiver
import component.widget.WidgetIdentifier
import org.welvitra.diary.screen.widgets.AppWidget

class TasksWidgetReceiver : BaseGlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = TasksWidget()
    override fun getDefaultWidgetConfig(widgetId: WidgetIdentifier): AppWidget = AppWidget.Tasks(widgetId)
}
