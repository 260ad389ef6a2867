/*
 * Render data for the places timeline screen: the converted timeline items, plus the common fields
 * inherited from RDState.
 */
package org.welvitra.diary.core.presentation.screen.timelineForPlaces

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDTimelineItem

data class RDTimelineForPlacesState(
    val timeline: List<RDTimelineItem>
) : RDState()
