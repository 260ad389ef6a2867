/*
 * Builds the serializable wrapper from a priority by storing its intValue, the inverse of
 * toDayThemePriority.
 */
@file:JvmName("DayThemePrioritySerializableKt")

package serializable

import entity.intValue
import entity.support.DayThemePriority

fun DayThemePriority.toSerializable(): DayThemePrioritySerializable {
    return DayThemePrioritySerializable(this.intValue)
}
