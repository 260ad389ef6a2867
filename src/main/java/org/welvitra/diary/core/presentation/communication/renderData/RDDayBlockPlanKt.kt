/*
 * Converts domain day block plans to render data, mapping every session, reminder, pinned item and
 * segment list element by element in the same order.
 */
@file:JvmName("RDDayBlockPlanKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.DayBlockPlan

fun DayBlockPlan.AllDay.toRDAllDay() = RDDayBlockPlan.AllDay(
        sessions.map { it.toRDUIScheduledItemCalendarSession() },
        reminders.map { it.toRDUIScheduledItemReminder() },
        pinnedItems.map { it.toRDUIScheduledItemPinnedItem() }
)

fun DayBlockPlan.Block.toRDBlock() = RDDayBlockPlan.Block(
        block.toRD(),
        notSegmentedSessions.map { it.toRDUIScheduledItemCalendarSession() },
        reminders.map { it.toRDUIScheduledItemReminder() },
        pinnedItems.map { it.toRDUIScheduledItemPinnedItem() },
        segments.map { it.toRD() }
)

/**
 * The when needs no else because these two cases cover every DayBlockPlan. The two typed
 * converters stay usable on their own, so DayCalendar.toRD gets the narrower result types.
 */
fun DayBlockPlan.toRD() = when (this) {
    is DayBlockPlan.AllDay -> toRDAllDay()
    is DayBlockPlan.Block -> toRDBlock()
}
