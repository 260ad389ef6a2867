/*
 * Builds per-date maps of scheduled items for a date range by merging items already stored in the
 * repository with items anticipated from active schedulers. Each entry point selects item types or
 * one scheduler, runs the stored-item query and the anticipation concurrently inside a coroutine
 * scope, then drops anticipated items that collide with a stored one. What survives is filtered by
 * range, dismissal state and any caller predicate. groupToDateMap spreads each item over the dates
 * of the queried range it covers, applying extra rules to until-done spans, and sorts each day's
 * list; the UI entry points convert the result afterwards.
 */
package operation.scheduler

import business.data.search.OrganizerFilter
import business.data.search.checkFilter
import business.data.search.toQueryConditionForScheduledItem

import component.schedule.EndPolicy
import component.schedule.Repeat
import component.schedule.RepeatException
import component.schedule.getNextInstanceDates
import component.schedule.isValid

import data.CachedRepositories
import data.repository.QueryCondition
import data.repository.QuerySpec

import entity.ScheduledItem
import entity.Scheduler
import entity.entityData.ScheduledItemData
import entity.dateRange
import entity.isValidDateAfterSkippedDateOfUntilDoneSpan
import entity.support.Priority
import entity.support.calendarPin.CalendarItemState
import entity.support.calendarPin.nextInstanceDateOrNull
import entity.support.dateScheduler.SchedulerInstanceInfo
import entity.support.dateScheduler.SchedulerType
import entity.support.dateScheduler.SchedulingDate
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIScheduledItem

import kotlin.comparisons.maxOf
import kotlin.comparisons.minOf

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.distinctById
import org.welvitra.diary.core.operation.Operation

import utils.NonEmptyList
import utils.containId
import utils.getOfIdOrNull

import value.ScheduledItemType
import value.SchedulingSpan
import value.schedulerType

class GetScheduledItemsOfRange(
    val range: DateRange,
    val repositories: Repositories
) : Operation {

    /**
     * Anticipation starts at today and ends at the later of today and range.to, so dates before
     * today are never anticipated; if range.to is already past, the range shrinks to today alone.
     */
    private fun getCalculatingAnticipatedRange(): DateRange =
        range.copy(DateTimeDate.today(), maxOf(DateTimeDate.today(), range.to))

    @Suppress("UNCHECKED_CAST")
    suspend fun runForDayTheme(): Map<DateTimeDate, List<ScheduledItem.DayTheme>> = coroutineScope {
        val persistedDeferred = async {
            repositories.scheduledItems.query(
                QuerySpec.scheduledItemsOfTypes(NonEmptyList.of<ScheduledItemType>(ScheduledItemType.DayTheme), rangeCondition())
            )
        }
        val anticipatedDeferred = async { anticipatedDayThemeItems() }
        val persisted = persistedDeferred.await()
        val anticipated = anticipatedDeferred.await()
        // Only stored items need grouping here because anticipatedDayThemeItems already returns a
        // date map.
        val persistedMap = groupToDateMap(persisted)
        (persistedMap.keys + anticipated.keys)
            .associateWith { date ->
                ((persistedMap[date] ?: emptyList()) + (anticipated[date] ?: emptyList())).distinctById()
            }
            .filterValues { it.isNotEmpty() } as Map<DateTimeDate, List<ScheduledItem.DayTheme>>
    }

    /**
     * Covers both regular and habit-record reminders; the unchecked cast holds only because
     * runForTypes returns just the queried types.
     */
    suspend fun runForReminders(): Map<DateTimeDate, List<ScheduledItem.Planner.Reminder>> {
        val types: NonEmptyList<ScheduledItemType> = NonEmptyList.of(
            ScheduledItemType.Planner.Reminder.Regular,
            ScheduledItemType.Planner.Reminder.HabitRecord
        )
        @Suppress("UNCHECKED_CAST")
        return runForTypes(types) as Map<DateTimeDate, List<ScheduledItem.Planner.Reminder>>
    }

    /**
     * Same selection as runForReminders, with each item converted through toUIMap without
     * habit-slot resolution.
     */
    suspend fun runForUIReminders(): Map<DateTimeDate, List<UIScheduledItem.Planner.Reminder>> {
        val raw = runForReminders()
        return raw.toUIMap()
    }

    suspend fun runForTrackers(): Map<DateTimeDate, List<ScheduledItem.Tracker>> {
        val types: NonEmptyList<ScheduledItemType> = NonEmptyList.of(ScheduledItemType.Tracker)
        @Suppress("UNCHECKED_CAST")
        return runForTypes(types) as Map<DateTimeDate, List<ScheduledItem.Tracker>>
    }

    /**
     * A null or empty priority list accepts every priority, while organizerFilter is applied
     * through checkFilter.
     */
    suspend fun runForCalendarSessions(
        organizerFilter: OrganizerFilter? = null,
        priority: List<Priority>? = null
    ): Map<DateTimeDate, List<ScheduledItem.Planner.CalendarSession>> {
        val types: NonEmptyList<ScheduledItemType> = NonEmptyList.of(ScheduledItemType.Planner.CalendarSession)
        // The predicate casts each item to CalendarSession, which works because only that type is
        // queried.
        @Suppress("UNCHECKED_CAST")
        return runForTypes(types, filter = { it: ScheduledItem ->
            it as ScheduledItem.Planner.CalendarSession
            it.organizers.checkFilter(organizerFilter) &&
                    (priority.isNullOrEmpty() || priority.contains(it.priority))
        }) as Map<DateTimeDate, List<ScheduledItem.Planner.CalendarSession>>
    }

    suspend fun runForUICalendarSessions(
        organizerFilter: OrganizerFilter? = null,
        priority: List<Priority>? = null
    ): Map<DateTimeDate, List<UIScheduledItem.Planner.CalendarSession>> =
        runForCalendarSessions(organizerFilter, priority).toUIMap()

    suspend fun runForSchedulerUI(
        scheduler: String,
        filter: ((ScheduledItem) -> Boolean)? = null
    ): Map<DateTimeDate, List<UIScheduledItem.Planner>> =
        runForScheduler(scheduler, filter).toUIMap()

    suspend fun runForScheduler(
        scheduler: String,
        filter: ((ScheduledItem) -> Boolean)? = null
    ): Map<DateTimeDate, List<ScheduledItem>> {
        // An unknown scheduler id returns an empty map before any item query runs.
        val schedulerEntity = repositories.schedulers.getItem(scheduler) ?: return emptyMap()
        return coroutineScope {
            val persistedDeferred = async {
                repositories.scheduledItems.query(
                    QuerySpec.scheduledItemsOfScheduler(schedulerEntity.id, rangeCondition())
                )
            }
            val anticipatedDeferred = async { schedulerEntity.anticipatedItemsOfScheduler() }
            val persisted = persistedDeferred.await()
            val anticipated = anticipatedDeferred.await()
            // Anticipated items whose scheduler/date key already has a persisted item are dropped.
            val persistedKeys: Set<Pair<String, DateTimeDate>> = persisted.schedulerDateKeys()
            val allResult: List<ScheduledItem> =
                (persisted + anticipated.filter { a -> a.schedulerDateKeyOrNull()?.let { it !in persistedKeys } ?: true })
                    .distinctBy { it.id }
            // The range check also removes dismissed items and items without a date range before
            // grouping.
            groupToDateMap(allResult.filter { checkItemSatisfiesRange(it, range) }.filter { filter?.invoke(it) ?: true })
        }
    }

    suspend fun runForPlannerContent(
        filter: ((ScheduledItem) -> Boolean)? = null
    ): Map<DateTimeDate, List<ScheduledItem>> {
        return runForTypes(ScheduledItemType.plannerItemTypes(), filter)
    }

    suspend fun runForUIPlannerItems(
        filter: ((ScheduledItem) -> Boolean)? = null,
        filterScheduler: ((Scheduler) -> Boolean)? = null,
    ): Map<DateTimeDate, List<UIScheduledItem>> =
        runForTypes(ScheduledItemType.plannerItemTypes(), filter, filterScheduler).toUIMap(
            resolveHabitSlots = true,
        )

    /**
     * Shared path for type-based queries: filterScheduler restricts which schedulers are
     * anticipated, while filter is applied to the merged items.
     */
    suspend fun runForTypes(
        types: NonEmptyList<ScheduledItemType>,
        filter: ((ScheduledItem) -> Boolean)? = null,
        filterScheduler: ((Scheduler) -> Boolean)? = null
    ): Map<DateTimeDate, List<ScheduledItem>> {

        val persistedAndAnticipated = coroutineScope {
            val persistedDeferred = async {
                repositories.scheduledItems.query(QuerySpec.scheduledItemsOfTypes(types, rangeCondition()))
            }
            val anticipatedDeferred = async { anticipatedItems(types, filterScheduler) }
            Pair(persistedDeferred.await(), anticipatedDeferred.await())
        }

        val result = with(persistedAndAnticipated) {
            // A second query by the anticipated ids fetches stored copies that the range query did
            // not return, so a stored version can replace its anticipated counterpart.
            val anticipatedRealItems = repositories.scheduledItems.query(QuerySpec.byIds(second.map { it.id }))
            val persistedTimeBoundKeys: Set<Pair<String, DateTimeDate>> = first.schedulerDateKeys()
            (first + second
                .mapNotNull {
                    // Skip an anticipated item already persisted under its id or its scheduler/date key,
                    // otherwise prefer its stored version when one exists.
                    if (first.containId(it.id)) null
                    else if (it.schedulerDateKeyOrNull()?.let { key -> key in persistedTimeBoundKeys } == true) null
                    else anticipatedRealItems.getOfIdOrNull(it.id) ?: it
                }).distinctBy { it.id }
        }.filter { checkItemSatisfiesRange(it, range) }
            .filter { filter?.invoke(it) ?: true }

        return groupToDateMap(result)
    }

    // ---- Helpers --------------------------------------------------------------------------

    private fun checkItemSatisfiesRange(item: ScheduledItem, range: DateRange): Boolean =
        item.dateRange?.let { it ->
            (item.state != CalendarItemState.Dismissed) && (range.checkIncludedOrOverlapped(it))

        } ?: false

    /**
     * Condition used by every stored-item query in this class, derived from range.
     */
    internal fun rangeCondition(): QueryCondition.Group.Or = range.toQueryConditionForScheduledItem(true)

    private fun groupToDateMap(list: List<ScheduledItem>): Map<DateTimeDate, List<ScheduledItem>> {
        // Empty input, or input where no item has a date range, yields an empty map.
        if (list.isEmpty()) return emptyMap()
        val filtered = list.filter { it.dateRange != null }
        if (filtered.isEmpty()) return emptyMap()
        val map = mutableMapOf<DateTimeDate, MutableList<ScheduledItem>>()
        // DateRange items that have same dates (time)
        val oneDays: MutableList<ScheduledItem> = mutableListOf()
        val ranges = mutableListOf<ScheduledItem>()
        filtered.forEach {
            val dateRange = it.dateRange!!
            // Items whose start and end are the same date are placed directly; all others are
            // walked across the queried range.
            if (dateRange.from == dateRange.to) oneDays.add(it)
            else ranges.add(it)
        }
        oneDays.forEach {
            val date = it.dateRange!!.from
            // A single-day item is kept only if its date lies in range and is not among its
            // skipping dates.
            if (range.checkIncluded(date) && date !in it.skippingDates) {
                // Future until-done items are kept only on the day after doneUpTo, or when
                // skipping dates exist and isValidDateAfterSkippedDateOfUntilDoneSpan accepts the
                // date. For example, with doneUpTo on day 3, day 4 is kept, while day 6 with no
                // skipping dates is dropped; a null doneUpTo never matches.
                if (it.span is SchedulingSpan.UntilDone && !date.isTodayOrEarlier) {
                    val from = it.doneUpTo?.plusDays(1)
                    val valid = if (from == date && date !in it.skippingDates) {
                        true
                    } else {
                        if (it.skippingDates.isNotEmpty()) it.isValidDateAfterSkippedDateOfUntilDoneSpan(date)
                        else false
                    }
                    if (valid) map.getOrPut(date) { mutableListOf() }.add(it)
                } else map.getOrPut(date) { mutableListOf() }.add(it)
            }
        }
        // Multi-day items appear on every range date they cover, but on future dates after their
        // first day the same until-done rule applies. For example, an until-done item spanning
        // days 2 to 5, with today on day 1, null doneUpTo and no skipping dates, shows only on day
        // 2.
        ranges.forEach {
            val dateRange = it.dateRange!!
            // Walk the queried range and keep the dates this item covers
            range.schedulingSafeIterable
                .filter { date -> date !in it.skippingDates && dateRange.checkIncluded(date) }
                .forEach { date ->
                    if (it.span is SchedulingSpan.UntilDone && !date.isTodayOrEarlier && dateRange.from != date) {
                        val from = it.doneUpTo?.plusDays(1)
                        val valid = if (from == date && date !in it.skippingDates) {
                            true
                        } else {
                            if (it.skippingDates.isNotEmpty()) it.isValidDateAfterSkippedDateOfUntilDoneSpan(date)
                            else false
                        }
                        if (valid) map.getOrPut(date) { mutableListOf() }.add(it)
                    } else map.getOrPut(date) { mutableListOf() }.add(it)
                }
        }
        // Each day is ordered by start, then end, then id in descending order.
        return map.mapValues {
            it.value.sortedWith(
                compareBy<ScheduledItem> { item -> item.dateRange?.from }
                    .thenBy { item -> item.dateRange?.to }
                    .thenByDescending { item -> item.id }
            )
        }
    }

    internal suspend fun anticipatedItems(
        types: NonEmptyList<ScheduledItemType>,
        filter: ((Scheduler) -> Boolean)? = null
    ): List<ScheduledItem> {
        // Several item types can map to the same scheduler type, so duplicates are removed before
        // building the query.
        val schedulerTypes = types.map { it.schedulerType }.distinct()
        require(schedulerTypes.isNotEmpty()) { "List is empty" }
        // The NonEmptyList is rebuilt from the first element and the rest, and the optional
        // scheduler predicate is applied after the query.
        val schedulers: List<Scheduler> = repositories.schedulers.query(
            QuerySpec.activeSchedulersOfTypes(
                NonEmptyList.of(schedulerTypes.first(), *schedulerTypes.drop(1).toTypedArray())
            )
        ).filter { filter?.invoke(it) ?: true }
        return buildList {
            // Schedulers are expanded one after another and their items are concatenated in query
            // order.
            schedulers.forEach { scheduler -> addAll(scheduler.anticipatedItemsOfScheduler()) }
        }
    }

    /**
     * Each active day-theme scheduler is expanded into dates within range, and every date becomes
     * a day-theme entity marked as an anticipated instance of that theme.
     */
    internal suspend fun anticipatedDayThemeItems(): Map<DateTimeDate, List<ScheduledItem.DayTheme>> {
        val themes = repositories.schedulers.query(QuerySpec.activeSchedulersOfTypes(
            NonEmptyList.of(
                SchedulerType.DAY_THEME
            )
        )).filterIsInstance<Scheduler.DayTheme>()
        return themes.flatMap { theme ->
            anticipatedDatesForRange(theme, getCalculatingAnticipatedRange()).filter(range::checkIncluded)
                .map { date -> date to ScheduledItemData.dayTheme(
                    date,
                    theme,
                    SchedulerInstanceInfo.Anticipated(theme.id, date)
                ).toEntity(null, repositories) as ScheduledItem.DayTheme }
        }.groupBy({ it.first }) { it.second }
    }

    /**
     * Expands a day theme's repeat rules from its next exact instance date, honoring the end
     * policy and exclusions, limited to [range].
     */
    private fun anticipatedDatesForRange(theme: Scheduler.DayTheme, range: DateRange): List<DateTimeDate> {
        // Without an exact next instance date there is no starting point, so the theme yields no
        // dates.
        val firstDate = (theme.state.nextInstanceDateOrNull as? SchedulingDate.Date.Exact)?.date
            ?: return emptyList()
        val repeat = theme.repeat
        // A theme without repeat rules contributes only its next instance date.
        val candidates = if (repeat == null) {
            listOf(firstDate)
        } else {
            // Each repeat element is expanded from firstDate up to endDate, with firstDate itself
            // prepended to that element's results.
            val repeatsResult = repeat.repeats.flatMap { repeatElement ->
                val rule = repeat.endPolicy
                // A ByEndDate policy caps expansion at the earlier of its end date and range.to;
                // for example, an end on day 20 with range.to on day 30 stops at day 20.
                val endDate = if (rule is EndPolicy.ByEndDate) minOf(range.to, rule.endDate) else range.to
                (repeatElement as Repeat.ExactDays).getNextInstanceDates(
                    firstDate,
                    endDate,
                    emptyList(),
                ).let { listOf(firstDate) + it }
            }
            // Only ByEndDate trims the list here; CompletionCount and NoEnding leave it unchanged.
            val endPolicyResult = when (val rule = repeat.endPolicy) {
                is EndPolicy.ByEndDate -> repeatsResult.takeWhile { it <= rule.endDate }
                is EndPolicy.CompletionCount -> repeatsResult
                EndPolicy.NoEnding -> repeatsResult
            }
            // Only day-of-week and day-of-month exclusions apply to day themes.
            endPolicyResult.filter { d ->
                repeat.exclusions.none { exc ->
                    when (exc) {
                        is RepeatException.DaysOfWeek -> d.dayOfWeek in exc.daysOfWeek
                        is RepeatException.DaysOfMonth -> exc.daysOfMonth.any { it.isValid(d) }
                        is RepeatException.DaysOfTheme, is RepeatException.DaysWithBlock -> false
                    }
                }
            }
        }
        // The final range check keeps the no-repeat case within range as well.
        return candidates.filter(range::checkIncluded)
    }

    /**
     * Dates come from GetAnticipatedScheduledDaysOfScheduler over the calculating range and are
     * then limited to range.
     */
    internal suspend fun Scheduler.anticipatedItemsOfScheduler(): List<ScheduledItem> {
        val datesWithBlocks = GetAnticipatedScheduledDaysOfScheduler(this, repositories)
            .runForRange(getCalculatingAnticipatedRange())
        val dates = datesWithBlocks.filter { range.checkIncluded(it.date) }
        // Day themes are built directly from their anticipated dates.
        if (this is Scheduler.DayTheme) {
            return dates.map { date ->
                ScheduledItemData.dayTheme(
                    date.date,
                    this,
                    SchedulerInstanceInfo.Anticipated(this.id, date.date),
                ).toEntity(null, repositories)
            }
        }
        // Dates for which getAnticipatedItem returns null are dropped.
        return dates.mapNotNull { this.getAnticipatedItem(it, repositories) }
    }

    private suspend fun <T : ScheduledItem, UI : UIScheduledItem> Map<DateTimeDate, List<T>>
            .toUIMap(resolveHabitSlots: Boolean = false): Map<DateTimeDate, List<UI>> {
        // Habit-slot resolution runs against a CachedRepositories wrapper, and the flag is passed
        // on to each conversion; the cast to UI is unchecked.
        val resolvedRepositories = if (resolveHabitSlots) CachedRepositories(repositories, true) else repositories
        return mapValues { listOfItems ->
            listOfItems.value.map { e ->
                @Suppress("UNCHECKED_CAST")
                e.toUIScheduledItem(resolvedRepositories, false, resolveHabitSlots) as UI
            }
        }
    }
}
