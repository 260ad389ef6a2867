/*
 * Collects past, overdue, unfinished scheduled items, either grouped by date for display or paired
 * with a suggested resolution. runForNoOverdueResolution reads today's plan and drops items
 * handled elsewhere. It gives each remaining item MarkAsDone, ExtendToToday or Move, then groups
 * them by date and day block. findDateToMoveOrDuplicate supplies the Move target from the item's
 * scheduling date.
 */
package operation.scheduledItem

import entity.support.ui.UISchedulingDate
import entity.support.ui.UITimeOfDay
import operation.timeBlocking.GetFirstDayWithBlock
import operation.timeBlocking.GetFirstDayWithTheme
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import business.data.planner.PastUnfinishedScheduledItem
import business.data.planner.PastUnfinishedScheduledItemResolution
import business.data.planner.UnfinishedBlock
import component.externalCalendar.ExternalCalendarItemType
import data.repository.QuerySpec
import entity.DayBlockInfo
import entity.sortedByUITimeOfDay
import entity.support.CompletableItemState
import entity.support.TimeSpent
import entity.support.dateScheduler.itemType
import entity.support.isZero
import entity.support.ui.UIScheduledItem
import entity.support.ui.allReminders
import entity.support.ui.allSessions
import entity.support.ui.onExternalCalendarData
import entity.support.ui.subtasks
import entity.support.ui.timeSpentOrNull
import entity.support.ui.toUIScheduledItem
import operation.scheduler.GetDayPlan
import org.welvitra.diary.core.extensionFunction.contains
import org.welvitra.diary.core.operation.Operation
import utils.getOfIdOrNull

/**
 * Picks the first date after `after` that fits the scheduling rule. Block and theme rules ask the
 * time-blocking lookups, and an Or rule takes the earliest of its alternatives. Backlog throws,
 * and the other rules take the next day.
 */
suspend fun UISchedulingDate.findDateToMoveOrDuplicate(
    after: DateTimeDate,
    timeOfDay: UITimeOfDay,
    repositories: Repositories
): DateTimeDate {
    val result = when (this) {
        is UISchedulingDate.Exact -> {
            val blockId  = timeOfDay.block?.item?.id
            if (blockId != null) {
                GetFirstDayWithBlock(blockId, after, repositories).run()
            } else {
                after.plusDays(1)
            }
        }
        is UISchedulingDate.Or -> this.dates.map { it.findDateToMoveOrDuplicate(after, timeOfDay, repositories) }.minOrNull()
        is UISchedulingDate.Backlog -> throw IllegalArgumentException()
        is UISchedulingDate.DaysAfterLastEnd -> after.plusDays(1)
        is UISchedulingDate.DaysSinceStart -> after.plusDays(1)
        is UISchedulingDate.DayOfTheme -> GetFirstDayWithTheme(theme.item.id, after,repositories).run()
        is UISchedulingDate.DayWithBlock -> GetFirstDayWithBlock(block.item.id, after, repositories).run()
        is UISchedulingDate.DaysAfterLastStart -> after.plusDays(1)
    }

    // Fall back to the next day when nothing was found or the found date is more than 31 days from today
    if (result?.daysCountFromTodayAbs() ?: 0 > 31) return after.plusDays(1)
    // Reached when result is null or at most 31 days from today in either direction. For example,
    // with after set to yesterday and no day found for the block, this returns today.
    return result ?: after.plusDays(1)
}

class GetUnfinishedScheduledItemsForRescheduling (val repositories: Repositories) : Operation{
    /**
     * Keeps only items the query returns that also report isOverDue, then converts each to its UI
     * form.
     */
    private suspend fun runForPastDateList (): List<UIScheduledItem> {
        val scheduledItems = repositories.scheduledItems
        return scheduledItems.query(QuerySpec.pastUnfinishedPlannerItems()).filter {
            it.isOverDue
        }.map {
            it.toUIScheduledItem(repositories, false)
        }
    }

    /**
     * Assumes every past item has a date; a null date throws here. sortedByDescending is a stable
     * sort, so order is the main key and time of day only breaks ties.
     */
    suspend fun runForPastDateMap () : Map<DateTimeDate, List<UIScheduledItem>> {
        return runForPastDateList().groupBy {
            it.date!!
        }.mapValues { (_, v) ->
            v.sortedByUITimeOfDay {
                it.timeOfDay
            }.sortedByDescending {
                it.order
            }
        }
    }

    /**
     * The steps must run in this order, because resolutions compare each remaining past item with
     * today's sessions and reminders.
     */
    suspend fun runForNoOverdueResolution (): Map<DateTimeDate, List<UnfinishedBlock>> {
        val today = DateTimeDate.today()
        val todayPlan = GetDayPlan(repositories).runForDate(today)
        val todayItems = todayPlan.calendar.allSessions + todayPlan.calendar.allReminders
        val pastItems = runForPastDateList()

        val pastItemsFilteredOut = filterOutHandledAutomatically(pastItems)

        val pastItemsWithSuggestedResolution = pastItemsFilteredOut.map {
            findResolutionForPastItems(it, todayItems)
        }
        return sortAndGroupIntoMap(pastItemsWithSuggestedResolution)
    }

    /**
     * External calendar items survive only if they are Apple reminders. Items from a scheduler
     * with an overdue policy are dropped, and this costs one scheduler lookup per such item.
     */
    private suspend fun filterOutHandledAutomatically (items: List<UIScheduledItem>): List<UIScheduledItem> {
        return items.mapNotNull { uiItem ->
            if (uiItem.onExternalCalendarData != null) {
                val externalCalendarItemType = uiItem.onExternalCalendarData!!.itemType
                if (externalCalendarItemType == ExternalCalendarItemType.Apple.Reminder) {
                    uiItem
                } else {
                    null
                }
            }
            else if (uiItem.instanceInfo != null && repositories.schedulers.getItem(uiItem.instanceInfo!!.scheduler)?.overduePolicy != null) {
                // doesn't need cater
                null
            }
            else uiItem
        }
    }

    /**
     * Day blocks are loaded once for all items. Sorting on `block == null` descending puts
     * unblocked items first. groupBy keeps first-seen key order, so the null-block group leads.
     * Items whose block id is not found among the loaded day blocks also join that null group. The
     * sortedBy date step runs inside one date's group, where every date is equal, so it keeps the
     * earlier order.
     */
    private suspend fun sortAndGroupIntoMap (items: List<PastUnfinishedScheduledItem>): Map<DateTimeDate, List<UnfinishedBlock>> {
        val dayBlocks = repositories.dayBlockInfos.query(QuerySpec.allItems())
        return items.groupBy {
            it.item.date!!
        }.mapValues { (_, itemsOfThisDate) ->
            val sortedItems = itemsOfThisDate.sortedByDescending {
                it.item.timeOfDay.block == null
            }.sortedBy {
                it.item.date
            }
            val itemsGroupByBlock = sortedItems.groupBy {
                it.item.timeOfDay.block?.item?.id?.let { id -> dayBlocks.getOfIdOrNull(id) }
            }

            itemsGroupByBlock.map { entry ->
                val block: DayBlockInfo? = entry.key
                val itemsOfBlock = entry.value.sortedByDescending {
                    it.item.order
                }
                UnfinishedBlock(block, itemsOfBlock)

            }
        }
    }

    /**
     * Checks are made in order and the first match wins: external calendar item, a same-title
     * same-block item today, no subtask still on due, progress made, and otherwise Move.
     */
    private suspend fun findResolutionForPastItems (uiItem: UIScheduledItem, todayItems: List<UIScheduledItem>): PastUnfinishedScheduledItem {
        if (uiItem.onExternalCalendarData != null) return PastUnfinishedScheduledItem(uiItem, PastUnfinishedScheduledItemResolution.MarkAsDone)
        // An item counts as already replanned when today has an item with the same displayed title
        // and the same block.
        return if (todayItems.contains {
                it.displayingTitle == uiItem.displayingTitle && it.timeOfDay.block == uiItem.timeOfDay.block
            }) {
            // todo mark done previous one?
            PastUnfinishedScheduledItem(uiItem, PastUnfinishedScheduledItemResolution.MarkAsDone)
        } else {
            // Needs at least one subtask; if none is still OnDue, the item is treated as done.
            if (uiItem.subtasks.isNotEmpty() && uiItem.subtasks.none { it.state is CompletableItemState.OnDue }) {
                return PastUnfinishedScheduledItem(uiItem, PastUnfinishedScheduledItemResolution.MarkAsDone)
                //this should not happen but if it does, ignore
            }
            // Any ended subtask, or nonzero time spent, counts as progress; missing time spent is
            // read as empty.
            if (uiItem.subtasks.contains { it.state is CompletableItemState.Ended } || !((uiItem.timeSpentOrNull ?: TimeSpent.empty()).isZero)) {
                PastUnfinishedScheduledItem(uiItem, PastUnfinishedScheduledItemResolution.ExtendToToday)
            } else {
                // not done or finished subtask and not add any time
                val moved = uiItem.schedulingDate.findDateToMoveOrDuplicate(DateTimeDate.yesterday(), uiItem.timeOfDay, repositories)
                // The search starts from yesterday, so the earliest possible move target, and the
                // fallback, is today.
                PastUnfinishedScheduledItem(uiItem, PastUnfinishedScheduledItemResolution.Move(moved))
            }
        }
    }
}
