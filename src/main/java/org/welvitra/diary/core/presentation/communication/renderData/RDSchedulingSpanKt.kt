/*
 * Maps a domain SchedulingSpan to the matching RDSchedulingSpan case, copying the count unchanged.
 * UntilDone maps to the single shared object.
 */
@file:JvmName("RDSchedulingSpanKt")

package org.welvitra.diary.core.presentation.communication.renderData

import value.SchedulingSpan

fun SchedulingSpan.toRD(): RDSchedulingSpan {
    return when(this) {
        is SchedulingSpan.Days -> RDSchedulingSpan.Days(daysCount)
        is SchedulingSpan.Weeks -> RDSchedulingSpan.Weeks(weeksCount)
        is SchedulingSpan.Months -> RDSchedulingSpan.Months(monthsCount)
        is SchedulingSpan.UntilDone -> RDSchedulingSpan.UntilDone
    }
}
