/*
 * Render-data month: its first date and its number of days.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDDateTimeMonth(
        val firstDate: RDDateTimeDate,
        val daysTotal: Int
)
