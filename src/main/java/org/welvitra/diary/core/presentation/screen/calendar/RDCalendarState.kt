/*
 * Holds the calendar screen's data as render-data types, so it can be passed on without domain
 * classes.
 */
package org.welvitra.diary.core.presentation.screen.calendar

import presentation.communication.renderData.RDDateInfo
import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDState

/**
 * The constructor takes only calendar-specific values; the render, progress and error fields come
 * from RDState and are set after construction.
 */
data class RDCalendarState(
    val date: RDDateTimeDate,
    val updateMonthInfo: Boolean,
    val rangeInfos: List<RDDateInfo>,
    val todosUpdated: Boolean,
    val todosEmpty: Boolean
) : RDState()
