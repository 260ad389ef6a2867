@file:JvmName("RDRepeatExceptionKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.RepeatException

/**
 * Weekdays are converted one by one in their order. Day-of-month numbers pass through unchanged,
 * with no range check.
 */
fun RepeatException.toRD(): RDRepeatException {
    return when (this) {
        is RepeatException.DaysOfWeek -> RDRepeatException.DaysOfWeek(
            daysOfWeek.map { it.toRD() }
        )
        is RepeatException.DaysOfMonth -> RDRepeatException.DaysOfMonth(daysOfMonth)
    }
}
