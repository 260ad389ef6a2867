/*
 * Builds the serializable wrapper from a SchedulerType by storing its intValue code.
 */
@file:JvmName("SchedulerTypeSerializableKt")

package serializable

import entity.support.dateScheduler.SchedulerType
import entity.support.dateScheduler.intValue

fun SchedulerType.toSerializable() = SchedulerTypeSerializable (intValue)
