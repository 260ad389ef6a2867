/*
 * Holds the render data for the reschedule screen: past unfinished blocks grouped by date, or null
 * before anything loads.
 */
package org.welvitra.diary.core.presentation.screen.reschedulePlannerItems

import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDPastUnfinishedBlock
import presentation.communication.renderData.RDState

data class RDReschedulePlannerItemsState(
        val dateMap: Map<RDDateTimeDate, List<RDPastUnfinishedBlock>>? = null
) : RDState()
