@file:JvmName("RDTaskRepeatExceptionKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.TaskRepeatException

/**
 * Weekday exceptions convert element by element; day-of-month numbers pass through unchanged.
 */
fun TaskRepeatException.toRD(): RDTaskRepeatException {
    return when(this) {
        is TaskRepeatException.DaysOfWeek -> RDTaskRepeatException.DaysOfWeek(daysOfWeek.map { it.toRD() })
        is TaskRepeatException.DaysOfMonth -> RDTaskRepeatException.DaysOfMonth(daysOfMonth)
    }
}
