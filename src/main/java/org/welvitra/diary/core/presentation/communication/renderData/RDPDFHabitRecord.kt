package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Equality and copy from the data class cover all six fields.
 */
data class RDPDFHabitRecord(
    val displayingTitle: List<RDPDFTextElement>,
    val onTimelineInfo: RDUIOnTimelineInfo,
    val completions: Double,
    val completionsGoal: Int?,
    val daysFromStart: Int,
    val swatch: RDSwatch
)
