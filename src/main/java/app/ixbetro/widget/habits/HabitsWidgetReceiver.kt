/*
 * Hooks HabitsWidget into the shared Glance receiver base; the default config is a Habits built
 * from only the widget identifier, other properties defaulted.
 */
package app.ixbetro.widget.habits

import androidx.glance.appwidget.GlanceAppWidget
import app.ixbetro.widget.base.BaseGlanceAppWidgetReceiver
import component.widget.WidgetIdentifier
import org.welvitra.diary.screen.widgets.AppWidget

class HabitsWidgetReceiver: BaseGlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = HabitsWidget()

    override fun getDefaultWidgetConfig(widgetId: WidgetIdentifier): AppWidget {
        return AppWidget.Habits(widgetId)
    }
}
