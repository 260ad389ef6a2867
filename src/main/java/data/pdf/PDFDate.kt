/*
 * Groups one date's habit records and content for a PDF.
 */
package data.pdf

import component.pdf.PDFDateContent

import org.welvitra.diary.core.component.DateTimeDate

data class PDFDate(
    val date: DateTimeDate,
    val habits: List<PDFHabitRecord>,
    val content: List<PDFDateContent>
)
