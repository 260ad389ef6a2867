/*
 * Builds a MonthPlan from dated calendar sessions by walking every week from firstWeek to lastWeek
 * in order. The calendar pins for the whole range are fetched once, up front, and shared by all
 * weeks. For each day of a week, the day structure is loaded and converted to UI form, then
 * combined with that day's sessions and pins into DayUndertakings. A week's days are zipped with
 * the sessions scheduled for the week itself into a WeekPlan, and the week plans are keyed by week
 * in the MonthPlan.
 */
package operation.dateScheduler

import com.badoo.reaktive.observable.concatMapSingle
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.zip
import component.DateTimeWeek
import component.firstDay
import component.lastDay
import entity.DayBlockInfo
import entity.support.WeekDay
import entity.support.dateScheduler.SchedulingTarget
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession
import entity.ui.groupIntoBlocks
import operation.calendarPin.GetCalendarPins
import operation.planning.GetCalendarSessionsOfTarget
import operation.timeBlocking.GetDayStructure
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import ui.DayUndertakings
import utils.sortByOrder1
import utils.sortByTimeOfDay

/**
 * firstDay both trims the first week's days and pulls earlier-dated sessions forward, while
 * targets goes unchanged into the resulting MonthPlan.
 */
internal class MonthPlanForItems(
        private val undertaking: GetDayUndertaking,
        private val range: DateRange,
        private val firstWeek: DateTimeWeek,
        private val lastWeek: DateTimeWeek,
        private val weekStart: WeekDay,
        private val firstDay: DateTimeDate,
        private val allTimeBlockInfos: List<DayBlockInfo>,
        private val month: DateTimeMonth,
        private val targets: List<UIScheduledDateItem.CalendarSession>
): (List<UIScheduledDateItem.CalendarSession>) -> Single<MonthPlan> {

    override fun invoke(allItems: List<UIScheduledDateItem.CalendarSession>): Single<MonthPlan> {
        // Sessions with a null date are dropped; a session dated in a week before firstWeek is
        // moved to firstWeek, so with firstWeek W5 a W3 session lands in W5, while one after
        // lastWeek matches no key and appears nowhere.
        return GetCalendarPins(undertaking.repositories).runForRange(range)
            .flatMap { pinsOfRange ->
                firstWeek.rangeTo(lastWeek)
                    .associateWith { week ->
                        // Sessions dated before the first week are shown in the first week
                        allItems
                            .filter { it.date != null }
                            .filter { (it.date!!.getWeek(weekStart).takeUnless { itemWeek -> itemWeek < firstWeek } ?: firstWeek) == week }
                    }
                    .toList()
                    .toIterableObservable()
                    .concatMapSingle { (week, sessions) ->
                        val range = DateRange(maxOf(week.firstDay(weekStart), firstDay), week.lastDay(weekStart))
                        // This local range starts at the later of the week's first day and
                        // firstDay, so if firstDay is a Wednesday the first week lists Wednesday
                        // onward; concatMapSingle keeps the days in date order.
                        val daysOfWeekSingle = range.from.rangeTo(range.to).toIterableObservable().concatMapSingle { date ->
                            GetDayStructure(undertaking.repositories).runForDate(date)
                                    .flatMap(ToUIDayStructure(undertaking, allTimeBlockInfos))
                                    .map {
                                        // Sessions dated before the first day are shown on the first day
                                        val sessionsOfDate = sessions
                                                .filter { session -> session.date != null }
                                                .filter { session -> (session.date!!.takeUnless { sessionDate -> sessionDate < firstDay } ?: firstDay) == date }
                                        // The day's sessions are sorted before being passed with
                                        // the converted day structure to groupIntoBlocks.
                                        val calendarBlocks = it.groupIntoBlocks(sessionsOfDate.sortByOrder1().sortByTimeOfDay())
                                        // Pins were fetched once for the whole range, so each day
                                        // only keeps those whose date equals it.
                                        DayUndertakings(date, pinsOfRange.filter { pin ->
                                            pin.date == date
                                        }, it, calendarBlocks)
                                    }
                        }
                        // zip waits for both the day list and the week-level sessions, each
                        // converted to UI form, before building the WeekPlan.
                        zip(daysOfWeekSingle.toList(), GetCalendarSessionsOfTarget(SchedulingTarget.Week(week), undertaking.repositories).run().flatMap { it.flatMapSingleEach { it.toUIScheduledDateItemCalendarSession(undertaking.repositories, false) } }) { daysOfWeek, weekTargetsScheduledDateItems ->
                            WeekPlan(week, daysOfWeek, weekTargetsScheduledDateItems)
                        }
                    }
                    .toList()
                    .map { MonthPlan(month, it.associateBy { it.week }, targets) }
            }
    }
}
