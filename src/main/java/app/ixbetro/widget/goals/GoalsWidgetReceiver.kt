/*
 * Hooks GoalsWidget into the shared Glance receiver base; the default config is a Goals built from
 * only the widget identifier, other properties defaulted.
 */
package app.ixbetro.widget.goals

import androidx.glance.appwidget.GlanceAppWidget
import app.ixbetro.widget.base.BaseGlanceAppWidgetReceiver
import component.widget.WidgetIdentifier
import org.welvitra.diary.screen.widgets.AppWidget

class GoalsWidgetReceiver: BaseGlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = GoalsWidget()

    override fun getDefaultWidgetConfig(widgetId: WidgetIdentifier): AppWidget {
        return AppWidget.Goals(widgetId)
    }
}
