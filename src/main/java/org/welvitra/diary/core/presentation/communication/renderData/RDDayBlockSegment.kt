package org.welvitra.diary.core.presentation.communication.renderData

/**
 * One segment of a day block: its index in the block and its time range.
 */
data class RDDayBlockSegment(
    val index: Int,
    val range: RDTimeOfDayRange,
)
