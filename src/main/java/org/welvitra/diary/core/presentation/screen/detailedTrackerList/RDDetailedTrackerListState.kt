/*
 * Immutable render-data form of the tracker list, holding trackers already converted to
 * RDUITracker.
 */
package org.welvitra.diary.core.presentation.screen.detailedTrackerList

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUITracker

data class RDDetailedTrackerListState(
    val trackers: List<RDUITracker>
) : RDState()
