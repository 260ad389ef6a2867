/*
 * Render-data state that holds the timeline items; its render flags come from RDState.
 */
package org.welvitra.diary.core.presentation.screen.timelineItemList

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDTimelineItem

data class RDTimelineItemListState(
    val timeline: List<RDTimelineItem>
): RDState()
