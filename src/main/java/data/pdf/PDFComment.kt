/*
 * Holds one comment for PDF output: when it was made, optional mood, and its text.
 */
package data.pdf

import com.soywiz.klock.DateTime

data class PDFComment(
    val dateTime: DateTime,
    val moodAndFeels: PDFMoodAndFeels?,
    val text: List<PDFTextElement>
)
