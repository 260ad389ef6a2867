/*
 * Maps each DayThemePriority to its render-data object; this else-less when no longer compiles if
 * a priority is added.
 */
@file:JvmName("RDDayThemePriorityKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.DayThemePriority

fun DayThemePriority.toRD() = when (this) {
    DayThemePriority.LOW -> RDDayThemePriority.Low
    DayThemePriority.MEDIUM -> RDDayThemePriority.Medium
    DayThemePriority.HIGH -> RDDayThemePriority.High
}
