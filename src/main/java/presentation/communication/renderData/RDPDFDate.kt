/*
 * Converts a PDFDate into RDPDFDate by passing its date, every habit record and every content item
 * through toRD, keeping list order.
 */
package presentation.communication.renderData

import data.pdf.PDFDate

data class RDPDFDate(
    val date: RDDateTimeDate,
    val habits: List<RDPDFHabitRecord>,
    val content: List<RDPDFDateContent>,
)

fun PDFDate.toRD(): RDPDFDate {
    return RDPDFDate(
        date = date.toRD(),
        habits = habits.map { it.toRD() },
        content = content.map { it.toRD() },

    )
}
