package org.welvitra.diary.screen.widgets

import component.widget.AppWidgetType

/**
 * The widget type a configuration belongs to (one per AppWidget subtype).
 */
fun AppWidget.getType(): AppWidgetType = when (this) {
    is AppWidget.Habits -> AppWidgetType.Habits
    is AppWidget.Organizer.Objective -> AppWidgetType.Organizer.Objective
    is AppWidget.Organizer.Universal -> AppWidgetType.Organizer.Universal
    is AppWidget.ThisWeek -> AppWidgetType.ThisWeek
    is AppWidget.Today -> AppWidgetType.Today
    is AppWidget.MyDay -> AppWidgetType.MyDay
    is AppWidget.Dashboard -> AppWidgetType.Dashboard
    is AppWidget.Tasks -> AppWidgetType.Tasks
    is AppWidget.Goals -> AppWidgetType.Goals
    is AppWidget.Notes -> AppWidgetType.Notes
    is AppWidget.Note -> AppWidgetType.Note
}
