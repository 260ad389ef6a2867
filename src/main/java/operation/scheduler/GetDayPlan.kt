/*
 * Builds day plans and a week plan by loading day structures, scheduled items and time block infos
 * concurrently, then joining them per date. Each public method starts its independent loads with
 * async inside coroutineScope, awaits them all, converts day structures to UI form and pairs each
 * date's structure with that date's items. The three plan builders treat items differently:
 * runForDate and runForWeek group them into the structure's blocks, while runForRange passes them
 * through ungrouped. The habit widget path reuses runForDate for today.
 */
package operation.scheduler

import component.DateTimeWeek
import component.widget.IOSHabitWidgetItem
import component.widget.toIOSHabitWidgetItem
import data.repository.QuerySpec
import entity.DayBlockInfo
import entity.support.CompletableItemState
import entity.support.dateScheduler.SchedulingTarget
import entity.support.ui.UIScheduledItem
import entity.support.ui.allReminders
import entity.support.ui.toUIScheduledItem
import entity.ui.UIDayStructure
import entity.ui.groupIntoBlocks
import entity.ui.toUI
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import operation.planning.GetScheduledItemsOfTarget
import operation.schedule.GetDayStructure
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.getWeekStart
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import ui.DayPlan
import utils.getOfIdOrNull

class GetDayPlan(val repositories: Repositories): Operation {

    /**
     * A getter, so preferences is read from repositories on every access rather than captured
     * once.
     */
    private val preferences get() = repositories.preferences

    suspend fun runForDate(date: DateTimeDate): DayPlan = coroutineScope {
        val dayStructureDeferred = async {
            val dayStructure = GetDayStructure(repositories).runForDate(date)
            dayStructure.toUI(repositories)
        }

        val itemsDeferred = async {
            val dateRange = DateRange.oneDay(date)
            GetScheduledItemsOfRange(dateRange, repositories).runForUIPlannerItems()
        }

        val dayStructure: UIDayStructure = dayStructureDeferred.await()
        val itemsMap = itemsDeferred.await()
        // The range is a single day, so every list in the map belongs to this date and can be
        // flattened into one list.
        val items: List<UIScheduledItem> = itemsMap.values.flatten()

        DayPlan(date, dayStructure, dayStructure.groupIntoBlocks(items))
    }

    suspend fun runForRange(range: DateRange): List<DayPlan> = coroutineScope {
        // Block infos are loaded once and handed to each toUI call as an id lookup; getOfIdOrNull
        // yields null for an id not in the list.
        val allDayBlockInfoDeferred = async { getAllTimeBlockInfos() }
        val itemsMapDeferred = async {
            GetScheduledItemsOfRange(range, repositories).runForUIPlannerItems()
        }
        val dayStructureMapDeferred = async {
            GetDayStructure(repositories).runForRange(range)
        }

        val allDayBlockInfo = allDayBlockInfoDeferred.await()
        val itemsMap = itemsMapDeferred.await()
        val dayStructureMap = dayStructureMapDeferred.await()

        val uiDayStructureMap: MutableMap<DateTimeDate, UIDayStructure> = mutableMapOf()
        for (date in dayStructureMap.keys) {
            // The key comes from this same map, so the non-null assertion holds.
            val dayStructure = dayStructureMap[date]!!
            val uiDayStructure = dayStructure.toUI(repositories) { dayBlockInfoId ->
                allDayBlockInfo.getOfIdOrNull(dayBlockInfoId)
            }
            uiDayStructureMap[date] = uiDayStructure
        }

        // Output dates come from the range, not from the structure map: a date with no structure
        // gets UIDayStructure.empty() and a date with no items gets an empty list, so a 3-day
        // range always yields 3 plans.
        val result = range.schedulingSafeIterable.map { date ->
            val dayStructure = uiDayStructureMap.get(date) ?: UIDayStructure.empty()
            val items = itemsMap[date].orEmpty()
            DayPlan(date, dayStructure, items)
        }
        result
    }

    suspend fun runForWeek(week: DateTimeWeek): WeekPlan {
        // The week's date range depends on the stored week-start preference.
        val range = week.dateRange(preferences.getWeekStart())

        return coroutineScope {
            val allDayBlockInfoDeferred = async { getAllTimeBlockInfos() }
            val weekItemsDeferred = async {
                val target = SchedulingTarget.Week(week)

                // Week-level items are converted to UI items concurrently in a nested scope, and
                // awaitAll keeps them in the order of weekPlanners.
                val weekPlanners = GetScheduledItemsOfTarget(target, repositories, true).run()
                coroutineScope {
                    weekPlanners.map {
                        async { it.toUIScheduledItem(repositories, false) }
                    }.awaitAll()
                }
            }
            val itemsMapDeferred = async {
                GetScheduledItemsOfRange(range, repositories).runForUIPlannerItems()
            }
            val dayStructureDeferred = async {
                GetDayStructure(repositories).runForRange(range)
            }

            val allDayBlockInfos = allDayBlockInfoDeferred.await()
            val weekItems = weekItemsDeferred.await()
            val itemsMap = itemsMapDeferred.await()
            val dayStructureMap = dayStructureDeferred.await()


            val dayPlans: List<DayPlan> = range.schedulingSafeIterable.map { date ->
                val dayStructure = dayStructureMap[date]!!
                val uiDayStructure = dayStructure.toUI(repositories) { dayBlockInfoId ->
                    allDayBlockInfos.getOfIdOrNull(dayBlockInfoId)
                }
                DayPlan(date, uiDayStructure, uiDayStructure.groupIntoBlocks(itemsMap[date] ?: listOf()))
            }

            WeekPlan(week, dayPlans, weekItems)
        }
    }

    internal suspend fun getAllTimeBlockInfos(): List<DayBlockInfo> {
        return repositories.dayBlockInfos.query(QuerySpec.allItems())
    }

    suspend fun runForTodayIOSHabitsWidget(notDoneOnly: Boolean = false): List<IOSHabitWidgetItem> {
        val plan = runForDate(DateTimeDate.today())

        // With notDoneOnly false the filter passes every habit record; with true only those in
        // state OnDue remain.
        return plan.calendar.allReminders
            .filterIsInstance<UIScheduledItem.Planner.Reminder.HabitRecord>()
            .filter { it.completableState == CompletableItemState.OnDue || !notDoneOnly }
            .map { it.toIOSHabitWidgetItem(repositories) }

    }

}
