/*
 * Converts a planner drag-drop option into render data, keeping its variant and converting every
 * field with its own toRD().
 */
@file:JvmName("RDDragDropPlannerItemOptionKt")

package presentation.communication.renderData

import component.planner.DragDropPlannerItemOption

/**
 * This when has no else branch, so a new variant must be mapped here before the code compiles.
 */
fun DragDropPlannerItemOption.toRD(): RDDragDropPlannerItemOption = when (this) {
	is DragDropPlannerItemOption.MoveStartingDate -> RDDragDropPlannerItemOption.MoveStartingDate(
			item.toRD(), date.toRD(), span.toRD()
	)
	is DragDropPlannerItemOption.MoveEndingDate -> RDDragDropPlannerItemOption.MoveEndingDate(
			item.toRD(), date.toRD(), span.toRD()
	)
	is DragDropPlannerItemOption.Duplicate -> RDDragDropPlannerItemOption.Duplicate(
			item.toRD(), date.toRD(), span.toRD(),
			originalDate.toRD(), originalSpan.toRD()
	)
}
