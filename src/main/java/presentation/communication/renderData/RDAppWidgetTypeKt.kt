/*
 * Maps each AppWidgetType case, nested organizer kinds included, one-to-one onto the
 * RDAppWidgetType object of the same name.
 */
package presentation.communication.renderData

import component.widget.AppWidgetType

fun AppWidgetType.toRD(): RDAppWidgetType = when (this) {
    is AppWidgetType.Note -> RDAppWidgetType.Note
    is AppWidgetType.Notes -> RDAppWidgetType.Notes
    is AppWidgetType.Tasks -> RDAppWidgetType.Tasks
    is AppWidgetType.MyDay -> RDAppWidgetType.MyDay
    is AppWidgetType.Habits -> RDAppWidgetType.Habits
    is AppWidgetType.Goals -> RDAppWidgetType.Goals
    is AppWidgetType.Dashboard -> RDAppWidgetType.Dashboard
    is AppWidgetType.Today -> RDAppWidgetType.Today
    is AppWidgetType.ThisWeek -> RDAppWidgetType.ThisWeek
    is AppWidgetType.Organizer.Objective -> RDAppWidgetType.Organizer.Objective
    is AppWidgetType.Organizer.Universal -> RDAppWidgetType.Organizer.Universal
}
