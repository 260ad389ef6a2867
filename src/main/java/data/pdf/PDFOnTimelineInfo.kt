/*
 * Groups one timeline entry's time, optional mood, comments and details for PDF output.
 */
package data.pdf

import com.soywiz.klock.DateTime

data class PDFOnTimelineInfo (
        val dateTime: DateTime,
        val moodAndFeels: PDFMoodAndFeels?,
        val comments: List<PDFComment>,
        val detailItems: List<PDFEntity>
)
