/*
 * Holds one day's date, structure and calendar, and returns filtered copies of it. The secondary
 * constructor builds the calendar by grouping the items into the structure's blocks. Both
 * filtering functions rebuild only the calendar: the all-day plan and each block are filtered, and
 * date and structure are kept. The block filter also drops excluded blocks and, on request, blocks
 * left empty. An item passes only when all of its organizer, priority and type criteria hold.
 */
package ui

import entity.support.ui.DayCalendar
import entity.support.ui.UIScheduledItem
import entity.ui.UIDayStructure
import entity.ui.groupIntoBlocks
import org.welvitra.diary.core.component.DateTimeDate
import business.data.search.OrganizerFilter
import business.data.search.checkValid
import component.BlockFilter
import component.getBlockIdOrNull
import entity.priorityOrNull
import entity.type
import entity.support.Priority
import entity.support.check
import entity.support.ui.DayBlockPlan
import entity.support.ui.filter
import entity.support.ui.filterForOrganizer
import entity.support.ui.blockInfoOrNull
import entity.support.ui.filteringOrganizers
import entity.support.ui.isEmpty
import utils.NonEmptyList
import value.ScheduledItemType

data class DayPlan(val date: DateTimeDate, val structure: UIDayStructure, val calendar: DayCalendar) {
    /**
     * The calendar is derived here, so items outside every block depend on groupIntoBlocks.
     */
    constructor(date: DateTimeDate, structure: UIDayStructure, items: List<UIScheduledItem>) : this(
        date,
        structure,
        structure.groupIntoBlocks(items))
}

fun DayPlan.filterForOrganizer(filter: OrganizerFilter): DayPlan {
    val calendar = this.calendar
    // The casts assume filtering an all-day plan returns an all-day plan and a block a block; any
    // other subtype throws ClassCastException.
    val newCalendar = calendar.copy(
        allDay = calendar.allDay.filterForOrganizer(filter) as DayBlockPlan.AllDay,
        blocks = calendar.blocks.map { it.filterForOrganizer(filter) as DayBlockPlan.Block }
    )
    return copy(
        calendar = newCalendar
    )
}

fun DayPlan.filter(
    organizer: OrganizerFilter? = null,
    priorities: NonEmptyList<Priority>? = null,
    types: NonEmptyList<ScheduledItemType.Planner>? = null,
    excludedBlocks: List<BlockFilter> = emptyList(),
    hideEmptyBlocks: Boolean = false
): DayPlan {
    // One filter object carries all three criteria for the all-day plan and every block.
    val filter = PlannerItemFilter(organizer, priorities, types)
    val calendar = this.calendar
    val newAllDay = calendar.allDay.filter(filter) as DayBlockPlan.AllDay
    // Excluded blocks are removed before item filtering, and a block emptied by filtering is
    // dropped only when hideEmptyBlocks is true. A BlockFilter with a null id matches blocks that
    // have no block info.
    val newBlockList = calendar.blocks
        .filter { block ->
            !excludedBlocks.any { blockFilter ->
                blockFilter.getBlockIdOrNull().equals(block.blockInfoOrNull?.id)
            }
        }
        .map { it.filter(filter) as DayBlockPlan.Block }
        .filter { !it.isEmpty || !hideEmptyBlocks }
    return copy(calendar = calendar.copy(allDay = newAllDay, blocks = newBlockList))
}

// A missing criterion accepts every item
fun PlannerItemFilter.checkValid(item: UIScheduledItem.Planner): Boolean {
    // With types null and priorities null, only the organizer criterion can reject the item.
    return (organizer?.checkValid(item.filteringOrganizers) ?: true)
            && (priorities?.check(item.entity.priorityOrNull) ?: true)
            && (types == null || types.contains(item.entity.type))
}
