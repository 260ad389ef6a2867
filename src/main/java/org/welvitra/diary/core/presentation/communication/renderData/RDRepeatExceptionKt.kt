@file:JvmName("RDRepeatExceptionKt")

package org.welvitra.diary.core.presentation.communication.renderData

import component.schedule.RepeatException

/**
 * Weekdays and days of month are converted one by one in their order.
 */
fun RepeatException.toRD(): RDRepeatException {
    return when (this) {
        is RepeatException.DaysOfWeek -> RDRepeatException.DaysOfWeek(
            daysOfWeek.map { it.toRD() }
        )
        is RepeatException.DaysOfMonth -> RDRepeatException.DaysOfMonth(daysOfMonth.map { it.toRD() })
        is RepeatException.DaysOfTheme -> RDRepeatException.DaysOfTheme(dayTheme)
        is RepeatException.DaysWithBlock -> RDRepeatException.DaysWithBlock(dayBlock)
    }
}
