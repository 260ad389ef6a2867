/*
 * Render-data date-time: millis without time zone as a Double, plus date and time-of-day parts.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDDateTime(
        val noTzMillis: Double,
        val date: RDDateTimeDate,
        val time: RDLocalTime
)
