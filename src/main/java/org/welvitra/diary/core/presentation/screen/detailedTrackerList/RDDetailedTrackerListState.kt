package org.welvitra.diary.core.presentation.screen.detailedTrackerList

import org.welvitra.diary.core.presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDUITracker

/**
 * Render-data form of the view state, holding trackers already mapped to RDUITracker.
 */
data class RDDetailedTrackerListState(
    val trackers: List<RDUITracker>
) : RDState()
