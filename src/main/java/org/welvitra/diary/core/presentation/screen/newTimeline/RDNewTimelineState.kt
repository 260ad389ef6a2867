package org.welvitra.diary.core.presentation.screen.newTimeline

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDTimelineItem
import presentation.communication.renderData.RDUITimelineScope

/**
 * Render-data form of the timeline screen state, which the view state reaches through toRD.
 */
data class RDNewTimelineState(
        val scope: RDUITimelineScope?,
        val timeline: List<RDTimelineItem>,
        val selecting: Boolean,
        val selected: List<String>,
        val sortedAscending: Boolean,
        val hasMore: Boolean,
        val loaded: Boolean
): RDState()
