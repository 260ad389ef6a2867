/*
 * Builds planning views for a single date, a date range, a week or a month, each returned as a
 * Reaktive Single. Every run method zips independent repository queries and converts raw calendar
 * sessions into UI items through coroutine-backed singles. It then turns each date of the range
 * into a DayUndertakings, with that day's structure grouping the sessions into blocks. The week
 * and month builders load every DayBlockInfo once and pass an id lookup into structure conversion,
 * while runForDate uses the plain conversion.
 */
package operation.dateScheduler

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.concatMapSingle
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.zip

import component.DateTimeWeek
import component.firstDay
import component.lastDay

import entity.DayBlockInfo
import entity.support.DayStructure
import entity.support.dateScheduler.SchedulingTarget
import entity.support.ui.UIDayItem
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession
import entity.ui.groupIntoBlocks
import entity.ui.toUI

import kotlin.comparisons.maxOf

import operation.calendarPin.GetCalendarPins
import operation.planning.GetCalendarSessionsOfTarget
import operation.timeBlocking.GetDayStructure

import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.weekStart
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

import ui.DayUndertakings

import utils.getOfIdOrNull

/**
 * Holds no state besides the repositories, so each call rebuilds its helper operations.
 */
class GetDayUndertaking (val repositories: Repositories) : Operation {
    /**
     * Read through a getter, so weekStart reflects the preferences current at each access.
     */
    private val preferences: Preferences get() = repositories.preferences


    /**
     * Pins are passed to DayUndertakings whole, and only the scheduled sessions are grouped into
     * the structure's blocks.
     */
    fun runForDate(date: DateTimeDate): Single<DayUndertakings> {
        return zip(
                GetCalendarPins(repositories).runForDate(date),
                GetDayStructure(repositories).runForDate(date).flatMap { singleFromCoroutine { it.toUI(repositories) } },
                GetScheduledDateItemsOfRange(DateRange.oneDay(date), repositories).runForCalendarSessions()
                        .flatMap {
                            // Sessions arrive as a map of lists, so the keys are dropped and every
                            // list is merged before each session is converted.
                            it.values.flatten()
                                    .flatMapSingleEach { it.toUIScheduledDateItemCalendarSession(repositories, false) }
                        }
        ) { pins, structure, scheduledItems ->
            DayUndertakings(
                    date,
                    pins,
                    structure,
                    structure.groupIntoBlocks(scheduledItems)
            )
        }
    }

    /**
     * Produces one DayUndertakings per date that range.schedulingSafeIterable yields, each built
     * by runForDate.
     */
    fun runForRange(range: DateRange): Single<List<DayUndertakings>> {
        return getAllTimeBlockInfos().flatMap {
            range.schedulingSafeIterable.flatMapSingleEach {
                runForDate(it)
            }
        }
    }

    /**
     * Unless showAllDays is set, the plan starts no earlier than DateTimeWeek(weekStart) and no
     * earlier than today, or tomorrow when excludeToday is set. It always ends on the last day of
     * the week holding the month's last day, which can fall in the next month.
     */
    fun runForMonthPlan(
        month: DateTimeMonth,
        excludeToday: Boolean = true,
        showAllDays: Boolean = false
    ): Single<MonthPlan> {

        return zip(
                getAllTimeBlockInfos(),
                GetCalendarSessionsOfTarget(SchedulingTarget.Month(month), repositories).run().flatMap {
                    it.flatMapSingleEach {
                        it.toUIScheduledDateItemCalendarSession(repositories, false)
                    }
                }
        ) { allTimeBlockInfos, targets -> allTimeBlockInfos to targets }.flatMap { (infos, monthTargets) ->
            val preLastWeek = month.firstDay.getWeek(preferences.weekStart).let {
                // With showAllDays the week holding the month's first day is used as is; otherwise
                // the later of it and DateTimeWeek(weekStart) is kept.
                if (showAllDays) it
                else {
                    maxOf(DateTimeWeek(preferences.weekStart), it)
                }
            }
            // when today closes the first week and today is excluded, start from the following week
            val fromWeek = preLastWeek.let {
                if (excludeToday && !showAllDays && preLastWeek.lastDay(preferences.weekStart).isToday) preLastWeek.plusWeek(1)
                else it
            }
            val toWeek = month.lastDay.getWeek(preferences.weekStart)
            // With showAllDays the range starts on the month's first day, so earlier days of its
            // week are left out. For example, a month starting on a Wednesday with a Monday week
            // start begins on that Wednesday. Otherwise days before the cutoff are dropped even
            // inside fromWeek.
            val fromDate = if (showAllDays) {
                month.firstDay
            } else {
                maxOf(fromWeek.firstDay(preferences.weekStart), if (excludeToday) DateTimeDate.tomorrow() else DateTimeDate())
            }
            val toDate = toWeek.lastDay(preferences.weekStart)
            val range = DateRange(fromDate, toDate)
            // When excludeToday is set, sessions with a null date or a date outside
            // fromDate..toDate are dropped. Otherwise every session is kept and later matched to a
            // day by equal date.
            GetScheduledDateItemsOfRange(range, repositories).runForCalendarSessions()
                    .flatMap { sessions ->
                        sessions.values.flatten().toIterableObservable()
                            .filter { session ->
                                if (excludeToday) session.date?.let { it in fromDate..toDate } ?: false
                                else true
                            }.concatMapSingle {
                                // concatMapSingle converts sessions one after another and keeps
                                // their order in the resulting list.
                                it.toUIScheduledDateItemCalendarSession(repositories, false)
                            }.toList()
                    }.flatMap { scheduledDateItems ->
                        range.schedulingSafeIterable.flatMapSingleEach { date ->
                            GetDayStructure(repositories).runForDate(date)
                                    .flatMap { structure ->
                                        singleFromCoroutine { structure.toUI(repositories) { id -> infos.getOfIdOrNull(id) } }
                                    }.map { structure ->
                                        DayUndertakings(
                                                date,
                                                emptyList(),
                                                structure,
                                                structure.groupIntoBlocks(scheduledDateItems.filter { it.date == date })
                                        )
                                    }
                        }.map {
                            // The plan records fromWeek and toWeek, while its days start at
                            // fromDate, so the first week can be partial. Days carry no pins here.
                            MonthPlan(
                                    month,
                                    fromWeek,
                                    toWeek,
                                    it,
                                    monthTargets
                            )
                        }
                    }
        }
    }

    /**
     * Zips five queries over the week's date range, then builds each day's structure, pins and
     * grouped sessions.
     */
    fun runForWeek(week: DateTimeWeek): Single<WeekPlan> {
        val range = week.dateRange(preferences.weekStart)
        // Local holder so the five zipped results can be destructured in the next step.
        data class WeekData(
                val infos: List<DayBlockInfo>,
                val entered: List<UIScheduledDateItem.CalendarSession>,
                val pinned: List<UIDayItem.Pin>,
                val sessions: List<UIScheduledDateItem.CalendarSession>,
                val structures: Map<DateTimeDate, DayStructure>
        )
        // structures.getValue throws if GetDayStructure.runForRange returns no entry for a date
        // that schedulingSafeIterable yields.
        return zip(
                getAllTimeBlockInfos(),
                //entered-scheduled week
                GetCalendarSessionsOfTarget(SchedulingTarget.Week(week), repositories).run().flatMap {
                    // Sessions targeted at the week itself are kept apart and handed to WeekPlan,
                    // not placed on any day.
                    it.flatMapSingleEach {
                        it.toUIScheduledDateItemCalendarSession(repositories, false)

                    }
                },
                //pinned
                GetCalendarPins(repositories).runForRange(range),
                //sessions
                GetScheduledDateItemsOfRange(range, repositories).runForCalendarSessions().flatMap {
                    it.values.flatten().toIterableObservable().concatMapSingle {
                        it.toUIScheduledDateItemCalendarSession(repositories, false)
                    }.toList()
                },
                //structure
                GetDayStructure(repositories).runForRange(range)
        ) { infos, entered, pinned, sessions, structures ->
            WeekData(infos, entered, pinned, sessions, structures)
        }.flatMap { (infos, entered, pinned, sessions, structures) ->
            range.schedulingSafeIterable.flatMapSingleEach { date ->
                singleFromCoroutine { structures.getValue(date).toUI(repositories) { id -> infos.getOfIdOrNull(id) } }.map { structure ->
                    DayUndertakings(
                            date,
                            pinned.filter { it.date == date },
                            structure,
                            structure.groupIntoBlocks(sessions.filter { it.date == date })
                    )
                }
            }.map {
                // The week plan holds one DayUndertakings per yielded date plus the week-targeted
                // sessions.
                WeekPlan(
                        week,
                        it,
                        entered
                )
            }
        }
    }

    /**
     * Loads every DayBlockInfo in one query, which then serves as the id lookup when day
     * structures are converted to UI.
     */
    private fun getAllTimeBlockInfos() = singleFromCoroutine { repositories.dayBlockInfos.queryDeprecated(OldQuerySpec.allItems()) }
}
