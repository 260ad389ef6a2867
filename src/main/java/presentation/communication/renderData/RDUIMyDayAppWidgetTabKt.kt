/*
 * Converts each UI widget tab variant into its matching render-data variant. Every branch copies
 * id, title and jsonData unchanged, and converts nested filters, views, organizers and panels
 * through their own toRD extensions.
 */
package presentation.communication.renderData

import ui.UIMyDayAppWidgetTab
import ui.UIOrganizerManagerView

fun UIMyDayAppWidgetTab.toRD(): RDUIMyDayAppWidgetTab {
    // The when has no else branch, so adding a subtype to UIMyDayAppWidgetTab stops compilation
    // until a branch maps it here.
    return when(this) {
        is UIMyDayAppWidgetTab.Planner -> {
            // A null filter stays null, and dashboard panels keep their order.
            RDUIMyDayAppWidgetTab.Planner(
                id, title, jsonData,
                filter = filter?.toRD(),
                dashboardPanels.map { it.toRD() }
            )
        }
        is UIMyDayAppWidgetTab.WeekPlanner -> {
            RDUIMyDayAppWidgetTab.WeekPlanner(id, title, jsonData, filter = filter?.toRD())
        }
        is UIMyDayAppWidgetTab.Tasks -> {
            // The cast throws ClassCastException when view is not a UIOrganizerManagerView; Goals
            // and Trackers do the same.
            RDUIMyDayAppWidgetTab.Tasks(
                id, title, jsonData,
                (view as UIOrganizerManagerView).toRD(), limit
            )
        }
        is UIMyDayAppWidgetTab.Goals -> {
            RDUIMyDayAppWidgetTab.Goals(
                id, title, jsonData,
                (view as UIOrganizerManagerView).toRD(), limit
            )
        }
        is UIMyDayAppWidgetTab.Notes -> {
            // Notes converts view without a cast and is the only branch that passes showFolders.
            RDUIMyDayAppWidgetTab.Notes(id, title, jsonData, view.toRD(), limit, showFolders)
        }
        is UIMyDayAppWidgetTab.Trackers -> {
            RDUIMyDayAppWidgetTab.Trackers(
                id, title, jsonData,
                (view as UIOrganizerManagerView).toRD(), limit
            )
        }
        is UIMyDayAppWidgetTab.Organizer.Objective -> {
            // Both Organizer subtypes pass only the converted organizer, with no view or limit.
            RDUIMyDayAppWidgetTab.Organizer.Objective(id, title, jsonData, organizer.toRD())
        }
        is UIMyDayAppWidgetTab.Organizer.Universal -> {
            RDUIMyDayAppWidgetTab.Organizer.Universal(id, title, jsonData, organizer.toRD())
        }
        is UIMyDayAppWidgetTab.Dashboard -> {
            RDUIMyDayAppWidgetTab.Dashboard(
                id, title, jsonData,
                panels.map { it.toRD() }
            )
        }
    }
}
