/*
 * Converts a PDF date into render data, mapping its date, habit records and content items through
 * their own toRD converters while keeping list order.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import data.pdf.PDFDate

data class RDPDFDate(
        val date: RDDateTimeDate,
        val habits: List<RDPDFHabitRecord>,
        val content: List<RDPDFDateContent>
)

fun PDFDate.toRD() = RDPDFDate(
    date = date.toRD(),
    habits = habits.map { it.toRD() },
    content = content.map { it.toRD() }
)
