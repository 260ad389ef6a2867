/*
 * Immutable render payload built by toRD from PastFutureCalendarViewState, with configs carried as
 * a string and every domain value swapped for its RD counterpart.
 */
package org.welvitra.diary.core.presentation.screen.pastFutureCalendar

import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDDateTimeMonth
import presentation.communication.renderData.RDPastFutureCalendarDate
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUIScheduledItem

/**
 * A null collection means the matching view-state data had not been loaded when the payload was
 * built.
 */
data class RDPastFutureCalendarState(
    val configs: String,
    val months: Map<RDDateTimeMonth, List<RDPastFutureCalendarDate>>? = null,
    val focusedMonth: RDDateTimeMonth,
    val focusedMonthSessions: Map<RDDateTimeDate, List<RDUIScheduledItem.Planner.CalendarSession>>? = null,
    val focusedMonthReminders: Map<RDDateTimeDate, List<RDUIScheduledItem.Planner.Reminder>>? = null,
    val objectiveDateSchedulers: List<RDUIItem>? = null,
) : RDState()
