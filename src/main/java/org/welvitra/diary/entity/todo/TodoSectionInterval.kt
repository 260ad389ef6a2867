/*
 * Section interval whose end date is the start plus the period, or a fixed constant date when the
 * type is NoSpecify.
 */
package org.welvitra.diary.entity.todo

import org.welvitra.diary.business.time.DateTimeDate
import org.welvitra.diary.entity.IntervalType
import org.welvitra.diary.utils.extensionFunction.toDateTimeDate

/**
 * Defines section-related time
 * @param intervalType: if [IntervalType.NoSpecify] mean unlimited
 */
class TodoSectionInterval(intervalType: IntervalType, length: Int = 1): TodoInterval(intervalType, length) {
    override fun calculateEndDate(startDate: DateTimeDate): DateTimeDate {
        // Checking NoSpecify first keeps toPeriod from throwing for unlimited sections.
        return if (intervalType == IntervalType.NoSpecify) 9000000000000L.toDateTimeDate() else startDate.plusPeriod(toPeriod())
    }
}
