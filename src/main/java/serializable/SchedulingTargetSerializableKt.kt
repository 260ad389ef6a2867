/*
 * Builds the serializable form from a SchedulingTarget, tagging Week as 0 and Month as 1 so that
 * toSchedulingTarget can read it back.
 */
@file:JvmName("SchedulingTargetSerializableKt")

package serializable

import entity.support.dateScheduler.SchedulingTarget

fun SchedulingTarget.toSerializable(): SchedulingTargetSerializable {
    return when (this) {
        is SchedulingTarget.Week -> SchedulingTargetSerializable(0, week = week.toSerializable())
        is SchedulingTarget.Month -> SchedulingTargetSerializable(1, month = month.toSerializable())
    }
}
