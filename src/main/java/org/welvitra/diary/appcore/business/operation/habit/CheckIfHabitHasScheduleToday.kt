/*
 * Decides whether a habit is due today and returns the answer as a Single<Boolean>. Checks on the
 * habit itself can answer false at once. Otherwise the schedule type picks the rule. Three of the
 * four rules read the habit's records from repositories.habitRecords, while the weekday rule looks
 * only at today's weekday.
 */
package org.welvitra.diary.appcore.business.operation.habit

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import entity.Habit
import entity.support.WeekDay
import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.weekStart
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.operation.Operation

class CheckIfHabitHasScheduleToday(val habit: Habit, val repositories: Repositories, val preferences: Preferences): Operation {
    fun run(): Single<Boolean> {
        // Being paused today, having a start date after today, or today falling outside a fixed
        // schedule each give false without querying the repository.
        return if (habit.isPausedToday() || habit.dateStart.isAfterToday || habit.schedule.isOutOfFixedSchedule(DateTimeDate())) singleOf(false)
        else {
            // There is no else branch, so every HabitSchedule subtype needs its own case here.
            when (val schedule = habit.schedule) {
                is HabitSchedule.EveryNumberOfDays -> {
                    repositories.habitRecords
                            .firstDeprecated(QueryBuilder.latestHabitRecordsOfHabit(habit.id))
                            .asSingleOfNullable()
                            .map {
                                // The habit is due when there is no record yet, when the latest
                                // record is today, or when the latest date plus numberOfDays is
                                // today or earlier. For example, with numberOfDays 3, a last
                                // record two days ago lands on tomorrow and gives false, while
                                // three days ago gives true.
                                it == null || it.dateConsume.isToday()
                                        || it.dateConsume.plusDays(schedule.numberOfDays).isTodayOrEarlier()
                            }
                }
                is HabitSchedule.NumberOfDaysPerPeriod -> {
                    // Records are fetched from the start of the current period, using the
                    // preferred week start, through today.
                    repositories.habitRecords
                            .queryDeprecated(QueryBuilder.habitRecordsOfHabitOfRange(habit, DateRange(
                                    schedule.periodType.thisPeriodStart(preferences.weekStart),
                                    DateTimeDate()
                            ))).map {
                                schedule.hasRecordForDate(DateTimeDate(), it.map { it.dateConsume }, preferences.weekStart)
                            }
                }
                is HabitSchedule.DaysOfTheWeek -> {
                    // Only today's weekday decides this case, and no records are read.
                    singleOf(schedule.weekDays.contains(WeekDay.ofToday()))
                }
                is HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay -> {
                    repositories.habitRecords
                            .firstDeprecated(QueryBuilder.latestHabitRecordsOfHabit(habit.id))
                            .asSingleOfNullable()
                            .map {
                                // This is the same test as the EveryNumberOfDays branch, applied
                                // to this schedule's numberOfDays.
                                it == null || it.dateConsume.isToday()
                                        || it.dateConsume.plusDays(schedule.numberOfDays).isTodayOrEarlier()
                            }
                }
            }
        }
    }
}
