/*
 * Maps domain scheduling targets to their serializable render-data form for the presentation
 * layer.
 */
@file:JvmName("RDSchedulingTargetKt")

package presentation.communication.renderData

import entity.support.dateScheduler.SchedulingTarget

/**
 * This `when` has no else branch, so a new SchedulingTarget subtype will not compile until it is
 * mapped here.
 */
fun SchedulingTarget.toRD(): RDSchedulingTarget = when (this) {
    is SchedulingTarget.Month -> RDSchedulingTarget.Month(this.month.toRD())
    is SchedulingTarget.Week -> RDSchedulingTarget.Week(this.week.toRD())
}
