package presentation.communication.renderData

import serializable.toSerializable
import ui.UIAppWidget

/**
 * Maps a UI widget to its render-data counterpart of the same variant, with widgetId stringified
 * through its serializable form. Null optional fields stay null and empty collections stay empty,
 * so "no filter" and "empty filter" remain distinct.
 */
fun ui.UIAppWidget.toRD(): RDUIAppWidget {
    // This is a when expression with no else branch, so the compiler rejects any UIAppWidget
    // subtype left unmapped here. The casts rely on preconditions: a dueDateRange must map to
    // RDDynamicRange.Future, and every entry in types must map to RDScheduledItemType.Planner, or
    // a ClassCastException is thrown. A null range passes the nullable cast. The priorities and
    // types lists follow the source collection's iteration order.
    return when (val widget = this) {
        is UIAppWidget.Note -> RDUIAppWidget.Note(
            widgetId.toSerializable().stringify(),
            widget.note?.toRDUINote(),
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.Notes -> RDUIAppWidget.Notes(
            widgetId.toSerializable().stringify(),
            widget.title,
            widget.view.toRD(),
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.Tasks -> RDUIAppWidget.Tasks(
            widgetId.toSerializable().stringify(),
            widget.title,
            widget.organizerFilter?.toRD(),
            widget.typeFilter?.map { it.toRD() },
            widget.stageFilter?.map { it.toRD() },
            widget.dueDateRange?.toRD() as RDDynamicRange.Future?,
            widget.sort.toRD(),
            widget.limit,
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.Goals -> RDUIAppWidget.Goals(
            widgetId.toSerializable().stringify(),
            widget.title,
            widget.organizerFilter?.toRD(),
            widget.typeFilter?.map { it.toRD() },
            widget.stateFilter?.map { it.toRD() },
            widget.dueDateRange?.toRD() as RDDynamicRange.Future?,
            widget.sort.toRD(),
            widget.limit,
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.MyDay -> RDUIAppWidget.MyDay(
            widgetId.toSerializable().stringify(),
            widget.tabs.map { it.toRD() },
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.Habits -> RDUIAppWidget.Habits(
            widgetId.toSerializable().stringify(),
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.Dashboard -> RDUIAppWidget.Dashboard(
            widgetId.toSerializable().stringify(),
            widget.title,
            widget.panels.map { it.toRD() },
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.Today -> RDUIAppWidget.Today(
            widgetId.toSerializable().stringify(),
            widget.filter?.toRD(),
            widget.dashboardPanels.map { it.toRD() },
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.ThisWeek -> RDUIAppWidget.ThisWeek(
            widgetId.toSerializable().stringify(),
            widget.filter?.toRD(),
            widget.priorities?.toList()?.map { it.toRD() },
            widget.types?.toList()?.map { it.toRD() as RDScheduledItemType.Planner },
            widget.excludedBlocks?.map { it.toRD() },
            widget.hideToday,
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.Organizer.Objective -> RDUIAppWidget.Organizer.Objective(
            widgetId.toSerializable().stringify(),
            widget.organizer.toRD(),
            widget.showUpcoming,
            widget.showKPIs,
            widget.showSubtasks,
            widget.showQuickAccess,
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
        is UIAppWidget.Organizer.Universal -> RDUIAppWidget.Organizer.Universal(
            widgetId.toSerializable().stringify(),
            widget.organizer.toRD(),
            widget.showUpcoming,
            widget.showPinnedItems,
            widget.showTasks,
            widget.showGoals,
            widget.showNotes,
            widget.showTrackers,
            widget.showTemplates,
            widget.backgroundColor?.toRD(),
            widget.opacity?.toRD()
        )
    }
}
