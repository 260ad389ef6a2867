/*
 * Converts an entity DayThemePriority to its serializable render-data object by matching level:
 * LOW to Low, MEDIUM to Medium, HIGH to High.
 */
@file:JvmName("RDDayThemePriorityKt")

package presentation.communication.renderData

import entity.support.DayThemePriority

fun DayThemePriority.toRD() = when(this) {
    DayThemePriority.LOW -> RDDayThemePriority.Low
    DayThemePriority.MEDIUM -> RDDayThemePriority.Medium
    DayThemePriority.HIGH -> RDDayThemePriority.High
}
