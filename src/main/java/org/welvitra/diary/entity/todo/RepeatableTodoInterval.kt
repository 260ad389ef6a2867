package org.welvitra.diary.entity.todo

import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.entity.IntervalType

/**
 * Interval of a repeatable todo
 *
 * @param intervalType same as Section interval, must not be [IntervalType.NoSpecify]
 */
class RepeatableTodoInterval(intervalType: IntervalType, length: Int = 1): TodoInterval(intervalType, length) {

    /**
     * Rejects NoSpecify up front so that toPeriod, which throws for that type, cannot fail later
     * on this subclass.
     */
    init {
        if (intervalType == IntervalType.NoSpecify) throw IllegalArgumentException("RepeatableTodoInterval type can't be noSpecify")
    }

    override fun calculateEndDate(startDate: DateTimeDate): DateTimeDate {
        return startDate.plusPeriod(toPeriod())
    }
    /**
     * The result is dateStart moved forward by intervalsCount of this interval's periods.
     */
    fun dateAfterIntervals(dateStart: DateTimeDate, intervalsCount: Int): DateTimeDate {
        return dateStart.plusPeriods(this.toPeriod(), intervalsCount)
    }
}
