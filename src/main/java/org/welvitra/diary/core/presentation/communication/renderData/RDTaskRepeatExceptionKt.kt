/*
 * Maps an OldRepeatException to render data, converting weekdays through their own toRD and
 * passing month-day numbers through as they stand.
 */
@file:JvmName("RDTaskRepeatExceptionKt")

package org.welvitra.diary.core.presentation.communication.renderData

import serializable.OldRepeatException

fun OldRepeatException.toRD(): RDTaskRepeatException {
    return when(this) {
        is OldRepeatException.DaysOfWeek -> RDTaskRepeatException.DaysOfWeek(daysOfWeek.map { it.toRD() })
        is OldRepeatException.DaysOfMonth -> RDTaskRepeatException.DaysOfMonth(daysOfMonth)
    }
}
