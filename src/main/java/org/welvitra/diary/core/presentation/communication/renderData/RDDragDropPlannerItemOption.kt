/*
 * Drag-and-drop outcomes for a scheduled planner item: move its starting date, move its ending
 * date, or duplicate it. Each case overrides the three open base properties, so callers can read
 * item, date and span from any case without matching on it first.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDDragDropPlannerItemOption(open val item: RDScheduledItemIdentifier, open val date: RDDateTimeDate, open val span: RDSchedulingSpan) {
    data class MoveStartingDate(override val item: RDScheduledItemIdentifier, override val date: RDDateTimeDate, override val span: RDSchedulingSpan): RDDragDropPlannerItemOption(item, date, span)
    data class MoveEndingDate(override val item: RDScheduledItemIdentifier, override val date: RDDateTimeDate, override val span: RDSchedulingSpan): RDDragDropPlannerItemOption(item, date, span)

    /**
     * Only Duplicate keeps the original date and span as well; originalDate is an
     * RDSchedulingDate, while date is an RDDateTimeDate.
     */
    data class Duplicate(override val item: RDScheduledItemIdentifier, override val date: RDDateTimeDate, override val span: RDSchedulingSpan, val originalDate: RDSchedulingDate, val originalSpan: RDSchedulingSpan ): RDDragDropPlannerItemOption(item, date, span)
}
