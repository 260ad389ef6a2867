@file:JvmName("TodoScheduleKt")

package entity.support

import org.welvitra.diary.core.component.DateTimeDate

/**
 * Advances by exactly one repeat period.
 */
fun DateTimeDate.plusRepeatInterval(repeatInterval: TodoRepeatInterval): DateTimeDate {
    return plusPeriod(repeatInterval.getPeriod())
}
