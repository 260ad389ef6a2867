/*
 * For each day a section's interval covers from today on, adds one to that day-of-month slot. Days
 * run from intervalStart in one-day steps while before intervalEnd, so the end is exclusive. A
 * start on the 10th at midnight and an end on the 13th at midnight count days 10, 11 and 12.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.functions.BiFunction
import org.welvitra.diary.models.TodoSection
import org.welvitra.diary.utils.extensionFunction.isBeforeToday
import org.joda.time.DateTime

internal object SectionDayCounter : BiFunction<Array<Int>, TodoSection, Array<Int>> {
    override fun apply(occurrencesOfDays: Array<Int>, occurrence: TodoSection): Array<Int> {
        val intervalStart = occurrence.intervalStart
        val intervalEnd = occurrence.intervalEnd

        val start = DateTime(intervalStart)
        val end = DateTime(intervalEnd)
        var date = start
        while (date.isBefore(end)) {
            // days before today are not counted
            if (!isBeforeToday(DateTime(date))) {
                val property = date.dayOfMonth()
                occurrencesOfDays[property.get()] += 1
            }

            date = date.plusDays(1)
        }
        return occurrencesOfDays
    }
}
