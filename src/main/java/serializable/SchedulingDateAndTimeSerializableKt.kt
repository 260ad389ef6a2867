/*
 * Converts a SchedulingDateAndTime into its serializable mirror field by field, keeping nullable
 * fields null.
 */
@file:JvmName("SchedulingDateAndTimeSerializableKt")

package serializable

import entity.support.dateScheduler.SchedulingDateAndTime

/**
 * Because skippingDates is mapped directly, it is always written as a list and never as null.
 */
fun SchedulingDateAndTime.toSerializable(): SchedulingDateAndTimeSerializable = SchedulingDateAndTimeSerializable(
    date.toSerializable(),
    timeOfDay.toSerializable(),
    repeat?.toSerializable(),
    dueDate?.toSerializable(),
    span?.toSerializable(),
    skippingDates.map { it.toSerializable() }
)
