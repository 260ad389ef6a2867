/*
 * Connects the notes Glance widget to the shared base receiver and supplies a default notes
 * configuration for a widget identifier.
 */
package app.ixbetro.widget.notes

import androidx.glance.appwidget.GlanceAppWidget
import app.ixbetro.widget.base.BaseGlanceAppWidgetReceiver
import component.widget.WidgetIdentifier
import org.welvitra.diary.screen.widgets.AppWidget

class NotesWidgetReceiver: BaseGlanceAppWidgetReceiver() {
  /**
   * Built once per receiver instance, because the property initializer runs at construction.
   */
  override val glanceAppWidget: GlanceAppWidget = NotesWidget()

  override fun getDefaultWidgetConfig(widgetId: WidgetIdentifier): AppWidget {
    return AppWidget.Notes(widgetId)
  }
}
