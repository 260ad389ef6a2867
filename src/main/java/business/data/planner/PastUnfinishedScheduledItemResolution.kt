/*
 * Lists the closed set of resolutions for a past unfinished scheduled item, so a `when` over it
 * can be exhaustive. Duplicate and Move each carry a target date, while the other four are
 * singletons.
 */
package business.data.planner

import org.welvitra.diary.core.component.DateTimeDate

sealed class PastUnfinishedScheduledItemResolution {
    data class Duplicate(val date: DateTimeDate): PastUnfinishedScheduledItemResolution()
    data object MarkAsDone : PastUnfinishedScheduledItemResolution() {
        override fun toString(): String {
            return "MarkAsDone"
        }
    }

    data class Move(val date: DateTimeDate) : PastUnfinishedScheduledItemResolution()
    data object SpanToUntilDone : PastUnfinishedScheduledItemResolution() {
        override fun toString(): String {
            return "SpanToUntilDone"
        }
    }

    data object ExtendToToday : PastUnfinishedScheduledItemResolution() {
        override fun toString(): String {
            return "ExtendToToday"
        }
    }

    /**
     * PastUnfinishedScheduledItem's resolution field is non-nullable, so None is the value for
     * leaving an item unresolved.
     */
    data object None : PastUnfinishedScheduledItemResolution() {
        override fun toString(): String {
            return "None"
        }
    }
}
