/*
 * Hooks the note widget into the base Glance receiver, which gets a new NoteWidget instance and
 * never a default configuration.
 */
package app.ixbetro.widget.note

import androidx.glance.appwidget.GlanceAppWidget

import app.ixbetro.widget.base.BaseGlanceAppWidgetReceiver

import component.widget.WidgetIdentifier

import org.welvitra.diary.screen.widgets.AppWidget

class NoteWidgetReceiver : BaseGlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = NoteWidget()

    /**
     * Returns null for every widget id, whatever its value.
     */
    override fun getDefaultWidgetConfig(widgetId: WidgetIdentifier): AppWidget? {
        return null
    }
}
