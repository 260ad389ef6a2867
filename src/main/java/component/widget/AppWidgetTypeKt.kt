/*
 * Maps each widget kind to its iOS kind string, the inverse of fromIOSKind. Because the when is
 * exhaustive over the sealed hierarchy, any new kind needs a branch here.
 */
package component.widget

val AppWidgetType.IOSKind: String
    get() = when (this) {

        is AppWidgetType.Habits -> "habits"
        is AppWidgetType.Tasks -> "tasks"
        is AppWidgetType.Note -> "note"
        is AppWidgetType.Notes -> "notes"
        is AppWidgetType.Goals -> "goals"
        is AppWidgetType.MyDay -> "myDay"
        is AppWidgetType.Dashboard -> "dashboard"
        is AppWidgetType.Today -> "today"
        is AppWidgetType.ThisWeek -> "thisWeek"
        is AppWidgetType.Organizer.Objective -> "organizerObjective"
        is AppWidgetType.Organizer.Universal -> "organizerUniversal"
    }
