/*
 * Builds the list of upcoming key planner items, meaning calendar sessions and regular reminders.
 * It starts from stored, due items that match the search filters, then adds at most one
 * anticipated item per auto-scheduling scheduler. An anticipated item is kept only if the same
 * item or the same scheduler date is not already stored, and it must pass the same filters. The
 * combined list is ordered by date, then the block position within the day, then order, then start
 * time. Backlog items can then be dropped, and text search is applied to the UI forms.
 */
package operation.planning

import entity.TimeOfDay
import entity.support.DayStructure
import support.LocalTime
import business.data.search.OrganizerFilter
import business.data.search.SearchSpec
import business.data.search.checkFilter
import business.data.search.getEntities
import component.BlockFilter
import component.check
import component.schedule.allTimeframes
import component.schedule.RepeatSchedule
import entity.KeyPlannerItem
import entity.ScheduledItem
import entity.Organizable
import entity.Scheduler
import entity.isItemTypeSessionOrRegularReminder
import entity.asPlannerItem
import entity.completableStateOrNull
import entity.entityData.EntityIndexData
import entity.priorityOrNull
import entity.support.CompletableItemState
import entity.support.Priority
import entity.support.calendarPin.AutoSchedulingState
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.AnticipatingItemDate
import entity.support.dateScheduler.SchedulerType
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.toConcreteDate
import entity.support.ui.UIKeyPlannerItem
import entity.support.ui.asPlannerItem
import entity.support.ui.toUIPlannerItem
import operation.schedule.GetDayStructure
import operation.scheduler.GetAutoSchedulingSchedulers
import operation.scheduler.GetScheduledItemsOfRange
import operation.scheduler.getAnticipatedItem
import operation.scheduler.getTimeFramesOfRangeAndParent
import operation.scheduler.schedulerDateKeyOrNull
import operation.scheduler.schedulerDateKeys
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.weekStart
import org.welvitra.diary.core.operation.Operation
import utils.NonEmptyList
import utils.containId
import utils.normalized
import value.ScheduledItemType

private val FALLBACK_TIME_OF_DAY = LocalTime(0, 0)
private const val UNRESOLVED_BLOCK_OFFSET = 1000000

/**
 * Position of [timeOfDay] within the day's blocks, with the all-day slot counted as its own position.
 * Times without a block take the all-day position; blocks not found in [dayStructure] sort after all known ones.
 */
internal fun positionInDay(timeOfDay: TimeOfDay, dayStructure: DayStructure): Int {
    val blocks = dayStructure.blocks
    // Clamping allDayIndex into 0..blocks.size keeps the all-day slot inside the range of
    // positions. For example, an index of 5 with 3 blocks becomes 3.
    val allDayIndex = dayStructure.allDayIndex.coerceIn(0, blocks.size)
    val block = timeOfDay.block ?: return allDayIndex
    val idx = blocks.indexOfFirst { it.info == block }
    if (idx < 0) return allDayIndex + UNRESOLVED_BLOCK_OFFSET
    // Blocks at or after the all-day slot move up by one to make room for it. With 3 blocks and
    // allDayIndex 1, this gives block 0 → 0, all-day → 1, block 1 → 2, block 2 → 3, and an unknown
    // block → 1000001.
    return if (idx >= allDayIndex) idx + 1 else idx
}

data class GetUpcomingKeyPlannerItems(
    val filter: OrganizerFilter?,
    val range: DateRange? = null,
    val includeBacklog: Boolean = true,
    val priority: List<Priority>? = null,
    val block: List<BlockFilter>? = null,
    val textSearch: String? = null,
    val repositories: Repositories
) : Operation {
    /**
     * The search text is normalized once, when the operation is built. A blank result becomes
     * null, which turns text filtering off.
     */
    private val normalizedTextSearch = textSearch?.let { it.normalized() }?.takeIf { it.isNotBlank() }

    suspend fun run(): List<UIKeyPlannerItem> {
        val normalizedTextSearch = normalizedTextSearch
        val filter = filter
        val range = range
        val plannerItemsInEffect = (SearchSpec.PlannerItem(
                searchKey = normalizedTextSearch,
                organizers = filter,
                dateRange = range,
                types = NonEmptyList.of<ScheduledItemType>(ScheduledItemType.Planner.CalendarSession, ScheduledItemType.Planner.Reminder.Regular),
                priorities = priority ?: emptyList(),
                states = listOf(CompletableItemState.OnDue),
                blocks = block ?: emptyList(),
            )).getEntities(4294967295L, repositories).first.filterIsInstance<ScheduledItem.Planner>()

        // Schedulers of both types are loaded and then narrowed to those whose items are sessions
        // or regular reminders.
        val schedulers = GetAutoSchedulingSchedulers(
            repositories = repositories,
            types = NonEmptyList.of(SchedulerType.CALENDAR_SESSION, SchedulerType.REMINDER),
        ).run()

            // filter sessions and regular reminders
            .filter { it.isItemTypeSessionOrRegularReminder }

        // compute anticipated items
        val anticipatedItems = buildList<ScheduledItem> {
            // Each scheduler adds at most one item, and a scheduler with no result adds nothing.
            for (scheduler in schedulers) {
                scheduler.computeAnticipatedItemOrNull()?.let { add(it) }
            }
        }

        // The scheduler and date keys of stored items let an anticipated item be recognized as a
        // duplicate even when its id differs.
        val schedulerDateKeys = plannerItemsInEffect.schedulerDateKeys()

        // Anticipated items do not come from the search query, so after deduplication they get the
        // query's organizer, range, priority and block filters here.
        val anticipatedKeyPlannerItems = anticipatedItems.filterNot {
            plannerItemsInEffect.containId(it.id)
        }.filterNot {
            val key = it.schedulerDateKeyOrNull()
            key != null && schedulerDateKeys.contains(key)
        }.filterIsInstance<KeyPlannerItem>().filter {
            // Key planner items (calendar sessions, regular reminders) are all organizable.
            (it as Organizable).checkFilter(filter)
        }.filter {
            range == null || range.checkIncluded(it.date!!)
        }.filter {
            priority == null || priority.contains(it.asPlannerItem.priorityOrNull)
        }.filter {
            block == null || block.any { b -> b.check(it.timeOfDay) }
        }

        // Only anticipated items that are Planner items join the stored ones.
        val withPlanners = plannerItemsInEffect + anticipatedKeyPlannerItems.filterIsInstance<ScheduledItem.Planner>()

        val dayStructureMap = mutableMapOf<DateTimeDate, DayStructure>()
        // Day structures are fetched once per distinct date, not once per item.
        withPlanners.mapNotNull { it.date }.distinct().forEach { dayStructureMap[it] = GetDayStructure(repositories).runForDate(it) }

        // without a date or a day structure the position is of no use -> just put max position
        val positionByItem = withPlanners.associateWith { planner ->
            val dayStructure = planner.date?.let { dayStructureMap[it] }
            if (dayStructure != null) positionInDay(planner.timeOfDay, dayStructure)
            else Int.MAX_VALUE
        }

        // Dated items come first, in ascending date order, then by block position. Within the same
        // block a higher order comes first, and start time breaks ties, with a missing start time
        // treated as midnight.
        var plannerItems = withPlanners.sortedWith(
            compareBy<ScheduledItem.Planner> {
                if (it.date != null) 0
                else 1
            }
                .thenBy { it.date }
                .thenBy { positionByItem.getValue(it) }
                .thenByDescending { it.order }
                .thenBy { it.timeOfDay.from ?: FALLBACK_TIME_OF_DAY }
        )

        if (!includeBacklog) {
            // Backlog items are removed after sorting, so the remaining items keep their order.
            plannerItems = plannerItems.filterNot { it.schedulingDate is SchedulingDate.Backlog }
        }

        val withUIData = plannerItems.map {
            it.toUIPlannerItem(repositories, false) as UIKeyPlannerItem
        }

        // With no search text, every sorted item is returned.
        if (normalizedTextSearch == null) return withUIData

        // Text search is applied here, so anticipated items are matched by text as well. An item
        // that has no index data is dropped.
        return withUIData.filter {
            val indexData = EntityIndexData.forEntity(
                    it.asPlannerItem, repositories.weekStart, DI.strings
            )
            indexData?.allText?.contains(normalizedTextSearch) ?: false
        }
    }

    /**
     * The scheduler's state yields the next instance date. A single-timeframe scheduler uses that
     * date directly. A multiple-timeframe scheduler resolves it against the first timeframe found
     * in the operation's range, and any other state gives null. If the anticipated item is missing
     * or already stored, the result is instead the scheduler's stored item that is both due and in
     * effect.
     */
    private suspend fun Scheduler.computeAnticipatedItemOrNull(): ScheduledItem? {
        val schedulingDate = when (val state = state) {
            is AutoSchedulingState.SingleTimeframe.Active -> {
                state.nextInstanceDate.toConcreteDate(null, id, repositories, null)
            }

            is AutoSchedulingState.MultipleTimeframes.Active -> {
                // Without a range on the operation, timeframes are searched from today up to the
                // maximum scheduling date.
                val r = range ?: DateRange.todayUntilMaxSchedulingDate()
                val timeframesOfRange = this.getTimeFramesOfRangeAndParent(r, repositories).first
                // When no timeframe falls in the range, there is no date to anticipate.
                val firstTimeFrame = timeframesOfRange.allTimeframes.firstOrNull() ?: return null
                state.nextInstanceDate.toConcreteDate(firstTimeFrame.from, id, repositories, null)
            }

            else -> return null
        } ?: return null
        val anticipatedItem = this.getAnticipatedItem(
            itemDate = AnticipatingItemDate(schedulingDate),
            repositories = repositories,
        )

        // an anticipated item that is not stored yet is returned as it is
        if (anticipatedItem != null) {
            // An item that is already stored is not returned here, so control moves on to the
            // lookup below.
            repositories.scheduledItems.getItem(anticipatedItem.id) ?: return anticipatedItem
        }

        // otherwise look for the scheduler's stored item that is due and in effect
        val allItemsOfSchedulerOfThisType = GetScheduledItemsOfRange(RepeatSchedule.nonPastMaxRange(), repositories)
            .runForScheduler(id)

        // The first match wins, in the order the per-key lists come from the map's values.
        return allItemsOfSchedulerOfThisType.values.flatten().find {
            it.completableStateOrNull == CompletableItemState.OnDue && it.state == CalendarItemState.InEffect
        }
    }
}
