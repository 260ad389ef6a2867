/*
 * Describes what dropping a dragged planner item does: move its start date, move its end date, or
 * duplicate it.
 */
package presentation.communication.renderData

/**
 * The shared fields are open so each data subclass overrides them, which brings them into equals
 * and copy.
 */
sealed class RDDragDropPlannerItemOption(
		open val item: RDScheduledItemIdentifier,
		open val date: RDDateTimeDate,
		open val span: RDSchedulingSpan
) {
	data class MoveStartingDate (
			override val item: RDScheduledItemIdentifier,
			override val date: RDDateTimeDate,
			override val span: RDSchedulingSpan
	) : RDDragDropPlannerItemOption(item, date, span)

	data class MoveEndingDate (
			override val item: RDScheduledItemIdentifier,
			override val date: RDDateTimeDate,
			override val span: RDSchedulingSpan
	) : RDDragDropPlannerItemOption(item, date, span)

	/**
	 * Keeps the original position beside the new one; originalDate is an RDSchedulingDate, unlike
	 * date.
	 */
	data class Duplicate (
			override val item: RDScheduledItemIdentifier,
			override val date: RDDateTimeDate,
			override val span: RDSchedulingSpan,
			val originalDate: RDSchedulingDate,
			val originalSpan: RDSchedulingSpan
	) : RDDragDropPlannerItemOption(item, date, span)
}
