/*
 * Models what a drag-and-drop on the planner should do to a scheduled item as a closed set of
 * cases: move its starting date, move its ending date, or duplicate it. Each case carries the item
 * together with a target date and span, so a `when` over the sealed class must handle all three.
 */
package component.planner

import entity.support.ScheduledItemIdentifier
import entity.support.dateScheduler.SchedulingDate
import org.welvitra.diary.core.component.DateTimeDate
import value.SchedulingSpan

sealed class DragDropPlannerItemOption {
        abstract val item: ScheduledItemIdentifier
        abstract val date: DateTimeDate
        abstract val span: SchedulingSpan

        data class MoveStartingDate(
                override val item: ScheduledItemIdentifier,
                override val date: DateTimeDate,
                override val span: SchedulingSpan
        ) : DragDropPlannerItemOption()
        data class MoveEndingDate(
                override val item: ScheduledItemIdentifier,
                override val date: DateTimeDate,
                override val span: SchedulingSpan
        ) : DragDropPlannerItemOption()
        /**
         * Unlike the two move cases, this one also records the item's original date and span.
         */
        data class Duplicate(
                override val item: ScheduledItemIdentifier,
                override val date: DateTimeDate,
                override val span: SchedulingSpan,
                val originalDate: SchedulingDate,
                val originalSpan: SchedulingSpan
        ) : DragDropPlannerItemOption()
}
