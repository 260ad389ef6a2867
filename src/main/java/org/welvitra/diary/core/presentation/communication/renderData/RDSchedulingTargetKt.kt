/*
 * Maps a domain scheduling target to its render form, converting the wrapped week or month with
 * toRD.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.dateScheduler.SchedulingTarget

fun SchedulingTarget.toRD(): RDSchedulingTarget {
    return when(this) {
        is SchedulingTarget.Week -> RDSchedulingTarget.Week(week.toRD())
        is SchedulingTarget.Month -> RDSchedulingTarget.Month(month.toRD())
    }
}
