/*
 * Uses the ordinal as the integer code, the inverse of fromIntValue.
 */
@file:JvmName("PlanningItemTypeKt")

package entity.support.dateScheduler

val PlanningItemType.intValue:Int get() = ordinal
