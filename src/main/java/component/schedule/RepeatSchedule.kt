package component.schedule

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import utils.NonEmptyList

data class RepeatSchedule(
        val repeats: NonEmptyList<Repeat>,
        val exclusions: List<RepeatException> = emptyList(),
        val endPolicy: EndPolicy = EndPolicy.NoEnding
) {
    companion object {
        private const val SIMPLE_REPEAT_MAX_DAYS: Int = 400

        fun maxDate(): DateTimeDate {
            // 1.5.toInt() is 1, so this is today plus 400 - 14 = 386 days.
            return DateTimeDate.today().plusDays((SIMPLE_REPEAT_MAX_DAYS * 1.5.toInt()) - 14)
        }

        fun nonPastMaxRange(): DateRange {
            return DateRange(DateTimeDate.today(), maxDate())
        }

        fun safeScheduleRangeRange(from: DateTimeDate): DateRange {
            return this.safeScheduleRangeRange(from, true)
        }

        /**
         * With day-structure data the end is capped at maxDate; otherwise it is 400 days after
         * from.
         */
        fun safeScheduleRangeRange(from: DateTimeDate, needDayStructureData: Boolean): DateRange {
            val to = if (needDayStructureData) {
                maxDate()
            } else {
                from.plusDays(SIMPLE_REPEAT_MAX_DAYS)
            }
            // A start past the cap would give a reversed range, so a single day is used instead.
            if (from > to) return DateRange.oneDay(from)
            return DateRange(from, to)
        }
    }

}
