/*
 * Render-data comment holding its date-time, an optional mood-and-feels value and its text
 * elements.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDPDFComment(
    val dateTime: RDDateTime,
    val moodAndFeels: RDPDFMoodAndFeels?,
    val text: List<RDPDFTextElement>
)
