/*
 * Pairs a mood with its feels, given as PDF entities.
 */
package data.pdf

import entity.support.mood.Mood

data class PDFMoodAndFeels(
        val mood: Mood,
        val feels: List<PDFEntity>
)
