/*
 * Render-data date range whose isOneDay flag the converter sets.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDDateRange(
        val from: RDDateTimeDate,
        val to: RDDateTimeDate,
        val isOneDay: Boolean
)
