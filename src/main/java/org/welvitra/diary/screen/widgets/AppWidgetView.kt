package org.welvitra.diary.screen.widgets

import entity.support.getDateRange
import ui.OrganizerManagerView
import ui.TaskStageFilterOption
import ui.getStageTypes

/**
 * The organizer view whose content a Tasks or Goals widget lists, built from the widget's filters;
 * null for the other widgets. A Tasks widget's stages become the stage options that cover them.
 */
fun AppWidget.getView(): OrganizerManagerView? = when (this) {
    is AppWidget.Tasks -> OrganizerManagerView.Tasks(
        organizerFilter = organizer,
        stageFilter = stage?.let { stages ->
            listOf(
                TaskStageFilterOption.Idea, TaskStageFilterOption.Todo, TaskStageFilterOption.Active,
                TaskStageFilterOption.Inactive, TaskStageFilterOption.Finalized
            ).filter { option -> option.getStageTypes().any { it in stages } }
        },
        dueDateRange = dueDate?.getDateRange(),
        sort = sort
    )
    is AppWidget.Goals -> OrganizerManagerView.Goals(
        organizerFilter = organizer,
        typeFilter = type,
        stateFilter = state,
        dueDateRange = dueDateRange?.getDateRange()
    )
    else -> null
}
