/*
 * Render data for one day: its date, pins, day structure and calendar.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDDayUndertakings(
        val date: RDDateTimeDate,
        val pins: List<RDUIDayItem.Pin>,
        val structure: RDUIDayStructure,
        val calendar: RDDayCalendar
)
