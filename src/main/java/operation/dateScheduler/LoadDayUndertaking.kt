/*
 * Builds the planning views for a single day, a week and a month by combining calendar pins, day
 * structures and scheduled calendar sessions. Each source is a Reaktive Single and is joined with
 * zip before the results are merged into DayUndertakings. The week and month views are built from
 * per-day DayUndertakings wrapped in WeekPlan, and the month view from WeekPlan values wrapped in
 * MonthPlan. When container is non-null, sessions are kept only if the container appears among
 * their organizers.
 */
package operation.dateScheduler

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.zip
import component.DateTimeWeek
import component.firstDay
import component.lastDay
import entity.Organizer
import entity.support.Item
import entity.support.dateScheduler.SchedulingTarget
import entity.support.ui.UIDayItem
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.groupIntoBlocks
import entity.support.ui.toUIScheduledDateItemCalendarSession
import entity.ui.UIDayStructure
import entity.ui.toUI
import operation.calendarPin.GetCalendarPins
import operation.planning.GetCalendarSessionsOfTarget
import operation.timeBlocking.GetDayStructure
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getWeekStartSunday
import org.welvitra.diary.core.component.weekStart
import org.welvitra.diary.core.data.Repositories
import data.repository.QuerySpec
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation
import ui.DayUndertakings
import utils.getOfIdOrNull
import utils.sortByOrder1
import utils.sortByTimeOfDay
import kotlin.comparisons.maxOf

/**
 * container narrows every view to sessions organized by that item; a null container keeps all
 * sessions.
 */
class LoadDayUndertaking(val container: Item<Organizer>?, val repositories: Repositories) : Operation {

    private val preferences: Preferences
        get() = repositories.preferences

    /**
     * Loads every day block info once, so that per-day structure conversions in the week and month
     * views can look blocks up by id instead of querying for each day.
     */
    private fun getAllTimeBlockInfos() = singleFromCoroutine { repositories.dayBlockInfos.query(QuerySpec.allItems()) }

    /**
     * Runs pins, the day structure and the day's sessions in parallel; the combiner starts only
     * after all three Singles succeed, and any failure fails the result.
     */
    fun runForDate(date: DateTimeDate): Single<DayUndertakings> {
        return zip(
                GetCalendarPins(repositories).runForDate(date),
                GetDayStructure(repositories).runForDate(date).flatMap {
                    singleFromCoroutine { it.toUI(repositories) }
                },
                GetScheduledDateItemsOfRange(DateRange.oneDay(date), repositories).runForCalendarSessions().flatMap {
                    it.values.flatten().flatMapSingleEach { it.toUIScheduledDateItemCalendarSession(repositories, false) }
                }
        ) { pins: List<UIDayItem.Pin>,
            undertakings: UIDayStructure,
            dataTimedItems: List<UIScheduledDateItem.CalendarSession> ->
            val dataTimedItemsFiltered = if (container != null) {
                // Here the check is against the session entity's organizers, not the UI item's
                // organizers.
                dataTimedItems.filter {
                    it.entity.organizers.contains(container)
                }
            } else dataTimedItems
            // Sessions are slotted into the blocks of the same day's structure, so a session and
            // its block must refer to the same date.
            val undertakingsBlocks = dataTimedItemsFiltered.groupIntoBlocks(undertakings.blocks)
            DayUndertakings(date, pins, undertakings, undertakingsBlocks)
        }
    }

    /**
     * By default the plan starts no earlier than tomorrow and skips a leading week that ends
     * today; showAllDays overrides both and starts at the month's first day.
     */
    fun runForMonthPlan(month: DateTimeMonth, excludeToday: Boolean = true, showAllDays: Boolean = false): Single<MonthPlan> {

        return zip(
                getAllTimeBlockInfos(),
                GetCalendarSessionsOfTarget(SchedulingTarget.Month(month), container, repositories).run().flatMap {
                    it.flatMapSingleEach { it.toUIScheduledDateItemCalendarSession(repositories, false) }
                }
        ) { dataTimeBlockInfos, dataTargets ->
            dataTimeBlockInfos to dataTargets
        }.flatMap { (dataTimeBlockInfos, dataTargets) ->
            val weekStart = preferences.weekStart
            // Without showAllDays the first week is the later of DateTimeWeek(weekStart) and the
            // week holding the month's first day.
            val monthFirstWeek = if (showAllDays) month.firstDay.getWeek(weekStart) else maxOf(DateTimeWeek(weekStart), month.firstDay.getWeek(weekStart))
            val weekFrom =

                    if (excludeToday && !showAllDays) {
                        // Example: with excludeToday set, if the first week's last day is today,
                        // nothing from that week would remain to show, so planning starts at the
                        // following week.
                        if (monthFirstWeek.lastDay(weekStart).isToday) monthFirstWeek.plusWeek(1) else monthFirstWeek
                    } else monthFirstWeek
            val weekTo = (month.lastDay).getWeek(weekStart)
            // Example: weekFrom starts on the 1st while tomorrow is the 3rd, so with excludeToday
            // from becomes the 3rd; without it the floor is DateTimeDate() instead.
            val from = if (showAllDays) month.firstDay else weekFrom.firstDay(weekStart).coerceAtLeast(if (excludeToday) DateTimeDate.tomorrow() else DateTimeDate())
            // The range ends on the last day of the week holding the month's last day, so it can
            // run into the next month.
            val to = weekTo.lastDay(weekStart)
            val dateRange = DateRange(from, to)
            GetScheduledDateItemsOfRange(dateRange, repositories).runForCalendarSessions().flatMap {
                it.values.flatten().toIterableObservable().filter {
                    // The date check applies only when excludeToday is set; otherwise every
                    // session from the range is kept, including ones with no date.
                    !excludeToday || (it.date?.let { it in from..to } ?: false)
                }.flatMapSingle {
                    it.toUIScheduledDateItemCalendarSession(repositories, false)
                }.toList()
            }.map {
                // This month view compares the organizer's item with container, unlike runForWeek,
                // which compares the organizer itself.
                it.filter { container == null || it.organizers.any { it.item == container } }
            }.flatMap { allItems ->
                GetCalendarPins(repositories).runForRange(dateRange).flatMap { pins ->
                    val funcWeekItems = allItems
                    val itemsMap: MutableMap<DateTimeWeek, List<UIScheduledDateItem.CalendarSession>> = mutableMapOf()
                    // Every week from weekFrom to weekTo gets a key, even one with no sessions, so
                    // each week appears in the plan.
                    for (week in weekFrom..weekTo) {
                        // Items dated before the first shown week are grouped into that week
                        itemsMap[week] = funcWeekItems.filter { it.date != null }.filter {
                            var weekOfItem: DateTimeWeek = it.date!!.getWeek(weekStart)
                            if (weekOfItem < weekFrom) weekOfItem = weekFrom
                            weekOfItem == week
                        }
                    }
                    itemsMap.toList().toIterableObservable().flatMapSingle {
                        val week = it.first
                        val dataTimedItems = it.second
                        // The first shown week can begin before from, so its days are clipped to
                        // start at from.
                        val funcFrom = maxOf(week.firstDay(weekStart), from)
                        val funcTo = week.lastDay(weekStart)
                        val funcDateRange = DateRange(funcFrom, funcTo)
                        zip(
                                (funcDateRange.from..funcDateRange.to).toIterableObservable().flatMapSingle { date ->

                                    GetDayStructure(repositories).runForDate(date).flatMap {
                                        // Block details come from the list loaded once in
                                        // getAllTimeBlockInfos rather than from a query per day.
                                        singleFromCoroutine { it.toUI(repositories) { dataTimeBlockInfos.getOfIdOrNull(it) } }
                                    }.map { uIDayStructure ->
                                        // Items dated before the first shown day are placed on that day
                                        val dataTimedItemsOfDate = dataTimedItems.filter {
                                            it.date != null
                                        }.filter {
                                            // Example: a session dated the 3rd with from on the
                                            // 5th is listed under the 5th.
                                            maxOf(it.date!!, from) == date
                                        }
                                        val pinsOfDate = pins.filter { it.date == date }

                                        // Sessions are sorted by order1 and then by time of day
                                        // before grouping into blocks; the final sort decides the
                                        // order, with ties kept in order1 order if sortByTimeOfDay
                                        // is stable.
                                        DayUndertakings(date, pinsOfDate, uIDayStructure, dataTimedItemsOfDate.sortByOrder1().sortByTimeOfDay().groupIntoBlocks(uIDayStructure.blocks))
                                    }
                                }.toList(),
                                GetCalendarSessionsOfTarget(SchedulingTarget.Week(week), container, repositories).run().flatMap {
                                    it.flatMapSingleEach { it.toUIScheduledDateItemCalendarSession(repositories, false) }
                                }
                        ) { dayUndertakings, weekTargets ->
                            WeekPlan(week, dayUndertakings, weekTargets)
                        }
                    }.toList()
                }.map {
                    // Keys are unique because each week was a single map key above, so associateBy
                    // loses no WeekPlan.
                    MonthPlan(month, it.associateBy { it.week }, dataTargets)
                }
            }
        }
    }

    /**
     * Loads five sources for the whole week in parallel, then builds each day from them without
     * further session or pin queries.
     */
    fun runForWeek(week: DateTimeWeek): Single<WeekPlan> {
        val dateRange = week.dateRange(repositories.preferences.weekStart)

        return zip(
                getAllTimeBlockInfos(),
                GetCalendarSessionsOfTarget(SchedulingTarget.Week(week), container, repositories).run().flatMap {
                    it.flatMapSingleEach { it.toUIScheduledDateItemCalendarSession(repositories, false) }
                },
                GetCalendarPins(repositories).runForRange(dateRange),
                GetScheduledDateItemsOfRange(dateRange, repositories).runForCalendarSessions().flatMap {
                    it.values.flatten().filter { it.organizers.any { it == container } || container == null}.toIterableObservable().flatMapSingle {
                        it.toUIScheduledDateItemCalendarSession(repositories, false)
                    }.toList()
                },
                GetDayStructure(repositories).runForRange(dateRange)
        ) { dataTimeBlockInfos, targets, pins, sessions, dayStructures ->
            Temp(dataTimeBlockInfos, targets, pins, sessions, dayStructures)
        }.flatMap {
            val (dataTimeBlockInfos, targets, pins, sessions, dayStructures) = it

            // dayStructures must hold an entry for every date yielded by schedulingSafeIterable; a
            // missing date makes the !! throw and fails the Single.
            dateRange.schedulingSafeIterable.toIterableObservable().flatMapSingle {  date ->
                val dayStructure = dayStructures[date]!!
                singleFromCoroutine { dayStructure.toUI(repositories) { dataTimeBlockInfos.getOfIdOrNull(it) } }.map {
                    val pinsOfDate = pins.filter { it.date == date }
                    val sessionsOfDate = sessions.filter { it.date == date }
                    // Pins and sessions are matched to the day by exact date, so sessions with no
                    // date are dropped from every day.
                    DayUndertakings(date, pinsOfDate, it, sessionsOfDate.sortByOrder1().sortByTimeOfDay().groupIntoBlocks(it.blocks))
                }
            }.toList().map {
                // Days are collected with flatMapSingle, so their order in the list follows
                // completion order, not necessarily date order.
                WeekPlan(week, it, targets)
            }
        }
    }
}
