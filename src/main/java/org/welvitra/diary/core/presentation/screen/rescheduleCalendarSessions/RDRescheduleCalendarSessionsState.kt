/*
 * Render data for the rescheduling screen: unfinished blocks grouped by date on top of RDState; a
 * null map means none was given.
 */
package org.welvitra.diary.core.presentation.screen.rescheduleCalendarSessions

import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDPastUnfinishedBlock
import presentation.communication.renderData.RDState

data class RDRescheduleCalendarSessionsState(
    val dateMap: Map<RDDateTimeDate, List<RDPastUnfinishedBlock>>? = null
): RDState()
