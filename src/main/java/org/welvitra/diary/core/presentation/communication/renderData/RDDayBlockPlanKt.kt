@file:JvmName("RDDayBlockPlanKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.DayBlockPlan

/**
 * Returns the concrete AllDay type rather than the base, so RDDayCalendar can hold it typed.
 */
fun DayBlockPlan.AllDay.toRDAllDay() = RDDayBlockPlan.AllDay(
        onDueSessions.map { it.toRDUIScheduledDateItemCalendarSession() },
        doneSessions.map { it.toRDUIScheduledDateItemCalendarSession() }
)

fun DayBlockPlan.Block.toRDBlock() = RDDayBlockPlan.Block(
        block.toRD(),
        onDueSessions.map { it.toRDUIScheduledDateItemCalendarSession() },
        doneSessions.map { it.toRDUIScheduledDateItemCalendarSession() }
)

/**
 * Used as an expression without else, so the compiler rejects any unmapped DayBlockPlan variant.
 */
fun DayBlockPlan.toRD() = when (this) {
    is DayBlockPlan.AllDay -> toRDAllDay()
    is DayBlockPlan.Block -> toRDBlock()
}
