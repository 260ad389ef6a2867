/*
 * Habit record for PDF output: title as PDF text elements, completions against an optional goal,
 * and swatch.
 */
package data.pdf

import entity.support.UIOnTimelineInfo
import org.welvitra.diary.appcore.entity.support.Swatch

data class PDFHabitRecord(
        val displayingTitle: List<PDFTextElement>,
        val onTimelineInfo: UIOnTimelineInfo,
        val completions: Double,
        val completionsGoal: Int?,
        val daysFromStart: Int,
        val swatch: Swatch
)
