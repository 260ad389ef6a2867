/*
 * Builds day and month plans that pair calendar pins with completable scheduled items in the OnDue
 * state. Future dates merge items stored in the repository with items anticipated from active date
 * schedulers. An anticipated item is replaced by its stored copy when one exists under the same
 * id, then duplicates by id are dropped. The month path reuses these merge rules over a range of
 * weeks and groups the result into WeekPlan and DayPlan values, filtering by the container
 * organizer when one is given.
 */
package operation.dateScheduler

import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapMaybe
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip

import component.DateTimeWeek
import component.factory.ScheduledDateItemFactory

import entity.Organizer
import entity.ScheduledDateItem
import entity.entityData.ScheduledDateItemData
import entity.support.Item
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.DateSchedulerItemType
import entity.support.dateScheduler.intValue
import entity.support.ui.DayPlan
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCompletable

import operation.calendarPin.GetCalendarPins

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.DateTimeRange
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.weekStartSunday
import org.welvitra.diary.core.component.weekStart
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.QuerySpec
import org.welvitra.diary.core.extensionFunction.flatMapMaybeList
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

import utils.mapOfNotNull
import utils.sortByOrder
import utils.sortByTimeOfDay

class LoadPlanning(container: Item<out Organizer>?, val preferences: Preferences, val repositories: Repositories): Operation {
    /**
     * Only compared for equality against organizer items in the container filters, never read for
     * its data.
     */
    val container = container as Item<Organizer>?

    private fun getOnDuePersistedCompletableScheduledDateItems(): Single<List<ScheduledDateItem.Completable>> {
        // Filters on state 0 and the completable type, with no date filter, so items from any date
        // come back; the cast assumes every result is a Completable.
        return repositories.scheduledDateItems.query(QuerySpec(filters = mapOf(
                "state" to 0,
                "scheduleInfo_itemType" to DateSchedulerItemType.COMPLETABLE.intValue
        )))
                .map { it as List<ScheduledDateItem.Completable> }
    }

    /**
     * zip emits a single DayPlan once both the pins lookup and the chosen items branch have
     * succeeded.
     */
    fun runForDate(date: DateTimeDate): Single<DayPlan> {
        return zip(
                GetCalendarPins(repositories).runForDate(date),
                when {
                    // Past dates get pins but no scheduled items.
                    date.isBeforeToday -> singleOf(emptyList())
                    // Today uses only the onDue part of GetTodayScheduledDateItems, converted to
                    // UI items through flatMapMaybeList.
                    date.isToday ->   GetTodayScheduledDateItems(container, DateSchedulerItemType.COMPLETABLE, repositories, preferences).run().map {
                        it.onDue
                    }.flatMap { it.flatMapMaybeList { it.toUIScheduledDateItemCompletable(repositories, false) } }
                    else ->  repositories.scheduledDateItems.query(QuerySpec(filters = mapOfNotNull(
                            "state" to 0,
                            "scheduleInfo_itemType" to DateSchedulerItemType.COMPLETABLE.intValue,
                            "actualDate" to date.noTzMillis
                    ))).map {
                        // Unlike the month query, this keeps only Completable instances instead of
                        // casting the whole list.
                        it.filterIsInstance<ScheduledDateItem.Completable>()
                    }.flatMap { persistedItems ->
                        GetActiveDateSchedulers(repositories, DateSchedulerItemType.COMPLETABLE, container).run().flatMap { schedulers ->
                            schedulers.toIterableObservable().flatMapMaybe { scheduler ->
                                // Item the scheduler would generate for this date, if any
                                val anticipatedItem = scheduler.generateSequenceWithNextInstanceDate(preferences.weekStartSunday).takeWhile {
                                    // takeWhile stops the generated sequence once it passes the
                                    // date, so an endless sequence still ends; for a weekly
                                    // scheduler yielding the 1st, 8th and 15th, a date of the 10th
                                    // consumes the 1st, 8th and 15th, finds no equal date and
                                    // yields null.
                                    it <= date
                                }.firstOrNull {
                                    it == date
                                }?.let {
                                    // The anticipated item is built from the date and the
                                    // scheduler, and its id is used below to look up a stored
                                    // copy.
                                    ScheduledDateItemFactory.fromData(ScheduledDateItemData.anticipated(it, scheduler), null, repositories.shouldEncrypt) as ScheduledDateItem.Completable?
                                }
                                // A stored copy wins over the anticipated one, and is kept only if
                                // its actualDate is still this date, so an item moved to another
                                // day is left out.
                                anticipatedItem?.let { anticipated ->
                                    repositories.scheduledDateItems.getItem(anticipated.id).map { it as ScheduledDateItem.Completable }.switchIfEmpty(maybeOf(anticipated)).filter {  it.actualDate == date }
                                }  ?: maybeOfEmpty()
                            }.toList()
                        }.map { anticipatedItems ->
                            (persistedItems + anticipatedItems).distinctBy { it.id }.filter {
                                // distinctBy keeps the first occurrence, so persisted items, which
                                // are listed first, win over anticipated items with the same id.
                                it.state == CalendarItemState.OnDue
                            }
                        }.flatMap {
                            it.flatMapMaybeList { it.toUIScheduledDateItemCompletable(repositories, false) }.map {
                                it.filter {
                                    // With no container every item passes; otherwise an item needs
                                    // at least one organizer equal to the container.
                                    container == null || it.itemInfo.organizers.count { it.item == container } > 0
                                }.sortByTimeOfDay().sortByOrder()
                            }
                        }
                    }
                }
        ) { pins, dateSchedulerItems ->
            DayPlan(date, pins, dateSchedulerItems)
        }
    }

    /**
     * excludeToday defaults to true, which starts the plan from tomorrow.
     */
    fun runForMonth(month: DateTimeMonth, excludeToday: Boolean = true): Single<MonthPlan> {
        return getOnDuePersistedCompletableScheduledDateItems().flatMap { persistedItems ->
            var firstWeek = maxOf(DateTimeWeek(preferences.weekStart), month.firstDay.getWeek(preferences.weekStart))
            // When today is the last day of that week, nothing after today is left in it, so the
            // plan starts a week later.
            if (excludeToday && firstWeek.lastDay.isToday()) firstWeek = firstWeek.plusWeek(1)
            val lastWeek = month.lastDay.getWeek(preferences.weekStart)
            // firstDay is clamped to tomorrow when excluding today, so earlier days of the first
            // week get no DayPlan.
            val firstDay = maxOf(firstWeek.firstDay, if (excludeToday) DateTimeDate.tomorrow() else DateTimeDate())
            val lastDay = lastWeek.lastDay
            val range = DateTimeRange(firstDay, lastDay)
            GetActiveDateSchedulers(repositories, DateSchedulerItemType.COMPLETABLE, container).run().flatMap { schedulers ->
                schedulers.toIterableObservable().flatMapSingle { scheduler ->
                    scheduler.generateSequenceWithNextInstanceDate(preferences.weekStartSunday).takeWhile {
                        // Bounds the sequence at lastDay so it ends; the filter below also drops
                        // dates before firstDay.
                        it <= lastDay
                    }.filter {
                        it in firstDay..lastDay
                    }.map {
                        ScheduledDateItemFactory.fromData(
                                ScheduledDateItemData.anticipated(it, scheduler),
                                null,
                                repositories.shouldEncrypt
                        ) as ScheduledDateItem.Completable
                    }.toList().toIterableObservable().flatMapSingle {
                            // As in runForDate, a stored copy replaces the anticipated item;
                            // switchIfEmpty falls back to the anticipated one.
                            repositories.scheduledDateItems.getItem(it.id).map { it as ScheduledDateItem.Completable }.switchIfEmpty(singleOf(it))
                    }.toList()
                }.toList().map {
                    // Joins the per-scheduler lists into one list of anticipated items.
                    it.flatten()
                }
            }.map {
                (persistedItems + it).distinctBy {
                    it.id
                }.filter {
                    // Persisted items come from the undated query, so OnDue items from earlier
                    // dates are included here.
                    it.state == CalendarItemState.OnDue
                }
            }.flatMap {
                it.toIterableObservable().filter {
                    when {
                        // When excluding today, items outside firstDay..lastDay are dropped;
                        // otherwise earlier overdue items stay and are moved forward below.
                        excludeToday -> it.actualDate in firstDay..lastDay
                        else -> true
                    }
                }.flatMapMaybe { it.toUIScheduledDateItemCompletable(repositories, false) }.toList()
            }.map {
                it.filter {
                    // The same container rule as in runForDate is applied to the merged month
                    // items.
                    container == null || it.itemInfo.organizers.count { it.item == container } > 0
                }
            }.flatMap { allItems ->
                GetCalendarPins(repositories).runForRange(range).map { pinsOfRange ->
                    val itemsOfWeeks = mutableMapOf<DateTimeWeek, List<UIScheduledDateItem.Completable>>()
                    (firstWeek..lastWeek).forEach { week ->
                        itemsOfWeeks[week] = allItems.filter {
                            // An item dated before firstWeek is counted in firstWeek, so overdue
                            // items appear in the first week.
                            val actualWeek = it.actualDate.getWeek(preferences.weekStart).takeUnless { it < firstWeek } ?: firstWeek
                            actualWeek == week
                        }
                    }
                    val weekPlans = mutableMapOf<DateTimeWeek, WeekPlan>()
                    itemsOfWeeks.forEach { (week, items) ->
                        val weekRange = DateTimeRange(maxOf(week.firstDay, firstDay), week.lastDay)
                        val days = (weekRange.from..weekRange.to).map { day ->
                            val dayItems = items.filter { (it.actualDate.takeUnless { it < firstDay } ?: firstDay) == day }.sortByOrder().sortByTimeOfDay()
                            DayPlan(
                                    date = day,
                                    pins = pinsOfRange.filter { it.date == day },
                                    items = dayItems.sortByTimeOfDay().sortByOrder()
                            )
                        }
                        // Each week from firstWeek to lastWeek gets a WeekPlan, even when it has
                        // no items.
                        weekPlans[week] = WeekPlan(week, days)
                    }
                    MonthPlan(month, weekPlans)
                }
            }
        }
    }
 }
