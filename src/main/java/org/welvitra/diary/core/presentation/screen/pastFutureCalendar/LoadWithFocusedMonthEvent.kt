/*
 * Carries a serializable month and calendar configs, which the composer uses to load sessions
 * within that month's date range.
 */
package org.welvitra.diary.core.presentation.screen.pastFutureCalendar

import kotlinx.serialization.Serializable
import serializable.DateTimeMonthSerializable
import serializable.PastFutureCalendarConfigsSerializable

@Serializable
data class LoadWithFocusedMonthEvent(
        val month: DateTimeMonthSerializable,
        val configs: PastFutureCalendarConfigsSerializable
): PastFutureCalendarEvent()
