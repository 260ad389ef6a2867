/*
 * Converts a planner DragDropPlannerItemOption into its render-data form case by case. Each field
 * goes through its own toRD extension. Because the when is returned and has no else branch, every
 * source case must be listed.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.planner.DragDropPlannerItemOption

fun DragDropPlannerItemOption.toRD(): RDDragDropPlannerItemOption {
    return when(this) {
        is DragDropPlannerItemOption.MoveStartingDate -> RDDragDropPlannerItemOption.MoveStartingDate(item.toRD(), date.toRD(), span.toRD())
        is DragDropPlannerItemOption.MoveEndingDate -> RDDragDropPlannerItemOption.MoveEndingDate(item.toRD(), date.toRD(), span.toRD())
        is DragDropPlannerItemOption.Duplicate -> RDDragDropPlannerItemOption.Duplicate(item.toRD(), date.toRD(), span.toRD(), originalDate = originalDate.toRD(), originalSpan = originalSpan.toRD())
    }
}
