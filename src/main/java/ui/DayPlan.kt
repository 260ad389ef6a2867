package ui

import entity.support.ui.DayCalendar
import entity.support.ui.UIScheduledItem
import entity.ui.UIDayStructure
import entity.ui.groupIntoBlocks
import org.welvitra.diary.core.component.DateTimeDate

data class DayPlan(val date: DateTimeDate, val structure: UIDayStructure, val calendar: DayCalendar) {
    /**
     * Builds the calendar by grouping the items into blocks of the given structure.
     */
    constructor(date: DateTimeDate, structure: UIDayStructure, items: List<UIScheduledItem>) : this(
        date,
        structure,
        groupIntoBlocks(structure, items))
}
