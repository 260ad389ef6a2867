/*
 * Render-data snapshot of the view state, with its days already converted to RDTimelineItem.Day
 * form.
 */
package org.welvitra.diary.core.presentation.screen.latestTimelineDates

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDTimelineItem

data class RDLatestTimelineDatesState (
        val days: List<RDTimelineItem.Day>,
        val numberOfDays: Int,
        val loaded: Boolean
): RDState()
