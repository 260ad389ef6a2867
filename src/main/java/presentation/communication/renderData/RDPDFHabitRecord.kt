/*
 * Holds one habit's data for the PDF: its title pieces, timeline info and swatch, plus a
 * completion count measured against an optional goal.
 */
package presentation.communication.renderData

data class RDPDFHabitRecord(
        val displayingTitle: List<RDPDFTextElement>,
        val onTimelineInfo: RDUIOnTimelineInfo,
        val completions: Double,
        val completionsGoal: Int?,
        val daysFromStart: Int,
        val swatch: RDSwatch
)
