package ui

import entity.support.ui.DayCalendar
import entity.support.ui.UIDayItem
import entity.ui.UIDayStructure
import org.welvitra.diary.core.component.DateTimeDate

/**
 * What a date holds: its pins, its day structure and its items grouped into the structure's blocks.
 */
data class DayUndertakings(
    val date: DateTimeDate,
    val pins: List<UIDayItem.Pin>,
    val structure: UIDayStructure,
    val calendar: DayCalendar
)
