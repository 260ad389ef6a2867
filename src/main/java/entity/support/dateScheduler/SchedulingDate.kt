/*
 * Describes when a scheduled item should occur: an exact date, a flexible date that must come
 * after a given date, a flat set of alternative dates, or a backlog entry with an optional target
 * and no date. The companion flattens nested Or inputs before building an Or, so callers can
 * combine dates freely without failing the flatness check.
 */
package entity.support.dateScheduler

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.contains
import utils.NonEmptyList

sealed class SchedulingDate {

    sealed class Date: SchedulingDate() {
        //has date
        data class Exact(val date: DateTimeDate): Date()
        sealed class Flexible(open val after: DateTimeDate): Date() {

            data class DayWithBlock(override val after: DateTimeDate, val block: String): Flexible(after)
            data class DayOfTheme(override val after: DateTimeDate, val theme: String): Flexible(after)
            data class DaysSinceStart(override val after: DateTimeDate, val days: Int): Flexible(after)
            data class DaysAfterLastStart(override val after: DateTimeDate, val days: Int): Flexible(after)
            data class DaysAfterLastEnd(override val after: DateTimeDate, val days: Int): Flexible(after)
        }

        data class Or(val nonOrDates: NonEmptyList<Date>): Date() { //nonOrDates not include Or so that Or always flat
            init {
                // An Or built directly must already be flat, because passing a nested Or here
                // throws.
                require(!nonOrDates.contains { it is Or })
            }
        }
    }


    data class Backlog(val target: SchedulingTarget?) : SchedulingDate()

    companion object {
        fun or(dates: List<Date>): Date.Or {
            val list = dates.flatMap {
                if (it is Date.Or) it.nonOrDates else listOf(it)
            }
            // Only an empty input list can leave this empty, since each Or adds at least one date.
            if (list.isEmpty()) throw IllegalArgumentException("List is empty")
            return  Date.Or(NonEmptyList.of(list.first(), *list.drop(1).toTypedArray()))
        }

        fun singleOrOr(dates: List<Date>): Date {
            // A single date is returned as is, while an empty list goes to or() and throws.
            return if (dates.size == 1) dates.first() else or(dates)
        }

        fun today() = Date.Exact(DateTimeDate.today())
    }
}
