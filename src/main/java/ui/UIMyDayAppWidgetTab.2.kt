package ui

import component.widget.content.MyDayAppWidgetTab
import entity.support.toUI
import entity.ui.toUINullable
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.Repositories
import serializable.MyDayAppWidgetTabSerializable
import serializable.toSerializable

/**
 * Each UI tab keeps its domain tab serialized as jsonData, so it can be turned back without
 * repositories. The Tasks, Goals and Trackers views are cast to their own UI kind, and a
 * mismatched view throws ClassCastException.
 */
suspend fun MyDayAppWidgetTab.toUI(repositories: Repositories): UIMyDayAppWidgetTab = when (this) {
    is MyDayAppWidgetTab.Tasks -> UIMyDayAppWidgetTab.Tasks(
        id, title, toSerializable().stringify(), view.toUI(repositories) as UIOrganizerManagerView.Tasks, limit
    )
    is MyDayAppWidgetTab.Goals -> UIMyDayAppWidgetTab.Goals(
        id, title, toSerializable().stringify(), view.toUI(repositories) as UIOrganizerManagerView.Goals, limit
    )
    is MyDayAppWidgetTab.Trackers -> UIMyDayAppWidgetTab.Trackers(
        id, title, toSerializable().stringify(), view.toUI(repositories) as UIOrganizerManagerView.Trackers, limit
    )
    is MyDayAppWidgetTab.Notes -> UIMyDayAppWidgetTab.Notes(
        id, title, toSerializable().stringify(), view.toUI(repositories), limit, showFolders
    )
    is MyDayAppWidgetTab.Planner -> {
        // Panels are converted before the filter
        val panelConfigs = dashboardPanels.map { it.toUI(repositories) }
        val uiFilter = filter.toUINullable(repositories)
        UIMyDayAppWidgetTab.Planner(
            id, title, toSerializable().stringify(), uiFilter, panelConfigs
        )
    }
    is MyDayAppWidgetTab.Organizer.Universal -> UIMyDayAppWidgetTab.Organizer.Universal(
        id, title, toSerializable().stringify(), organizer.toUI(repositories)
    )
    is MyDayAppWidgetTab.Organizer.Objective -> UIMyDayAppWidgetTab.Organizer.Objective(
        id, title, toSerializable().stringify(), organizer.toUI(repositories)
    )
    is MyDayAppWidgetTab.Dashboard -> UIMyDayAppWidgetTab.Dashboard(
        id, title, toSerializable().stringify(), panels.map { it.toUI(repositories) }
    )
    is MyDayAppWidgetTab.WeekPlanner -> UIMyDayAppWidgetTab.WeekPlanner(
        id, title, toSerializable().stringify(), filter.toUINullable(repositories)
    )
}

/**
 * Only jsonData is read here. Title, view or other UI fields changed after toUI are ignored, and
 * the tab is rebuilt exactly as it was serialized.
 */
fun UIMyDayAppWidgetTab.toMyDayAppWidgetTab(): MyDayAppWidgetTab = parse(MyDayAppWidgetTabSerializable.serializer(), jsonData).toMyDayAppWidgetTab()
