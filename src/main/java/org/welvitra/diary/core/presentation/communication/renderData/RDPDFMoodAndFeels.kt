/*
 * Render data pairing a mood with the PDF entities of its feels.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDPDFMoodAndFeels(
        val mood: RDMood,
        val feels: List<RDPDFEntity>
)
