/*
 * Gives each date scheduler type its stored integer, the ordinal.
 */
@file:JvmName("DateSchedulerTypeKt")

package entity.support.dateScheduler

val DateSchedulerType.intValue get() = this.ordinal
