package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Equality and copy from the data class cover all five fields.
 */
data class RDPDFHabitRecord(
    val displayingTitle: List<RDPDFTextElement>,
    val onTimelineInfo: RDUIOnTimelineInfo,
    val slots: List<RDSlotState>,
    val daysFromStart: Int,
    val swatch: RDSwatch
)
