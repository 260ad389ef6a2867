package operation.myDay

import entity.support.ui.DayCalendar
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.groupIntoBlocks
import entity.ui.UIDayStructure

/**
 * A null day structure groups the sessions against an empty block list.
 */
private fun List<UIScheduledDateItem.CalendarSession>.toDayBlockPlans(dayStructure: UIDayStructure?): DayCalendar {
    return groupIntoBlocks(this, dayStructure?.blocks ?: emptyList())
}
