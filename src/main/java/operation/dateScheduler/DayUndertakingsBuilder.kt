/*
 * Builds the DayUndertakings for one fixed date from a given day structure. Sessions and pins
 * supplied at construction are narrowed to that date, and the sessions are sorted and then grouped
 * into the structure's blocks.
 */
package operation.dateScheduler

import entity.support.ui.UIDayItem
import entity.support.ui.UIScheduledDateItem
import entity.ui.UIDayStructure
import entity.ui.groupIntoBlocks
import org.welvitra.diary.core.component.DateTimeDate
import ui.DayUndertakings
import utils.sortByOrder1
import utils.sortByTimeOfDay

class DayUndertakingsBuilder(private val sessions: List<UIScheduledDateItem.CalendarSession>,
                             private val date: DateTimeDate,
                             private val pins: List<UIDayItem.Pin>) :
        (UIDayStructure) -> DayUndertakings {
    override fun invoke(uiDayStructure: UIDayStructure): DayUndertakings {
        val calendar = uiDayStructure.groupIntoBlocks(
                sessions.filter {
                    // Only sessions dated exactly on this builder's date reach sorting and
                    // grouping; all others are dropped first.
                    it.date == date
                }.sortByOrder1().sortByTimeOfDay()
        )

        return DayUndertakings(
                date = date,
                pins = pins.filter {
                    // Pins from other dates are dropped the same way, and an empty result is
                    // passed on unchanged.
                    it.date == date
                },
                structure = uiDayStructure,
                sessions = calendar
        )
    }


}
