package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.core.presentation.communication.renderData.RDPeriod
import presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDTimeline

/**
 * Only the first three fields have defaults; every caller, toRD included, must pass the rest by
 * name or position.
 */
data class RDTimelineState(
        val allowPickingMode: Boolean = false,
        val timelines: List<RDTimeline> = emptyList(),
        val showEntries: Boolean = false,
        val selectedItems: List<String>,
        val pickingMode: Boolean,
        val switchMode: Boolean,
        val selectingUpdated: Boolean, //true nếu có thay đổi selecting entries thì true, nếu k có thì là false
        val notifyReminderSetWithPeriod: RDPeriod?
): RDState()
