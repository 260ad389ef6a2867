/*
 * Holds the editable state of a habit as flat mutable fields, with one field group per schedule
 * kind and per end policy kind, and converts between that state and domain objects. fromHabit
 * copies a Habit into the fields, filling only the group that matches the habit's schedule and end
 * policy while the other groups keep their defaults. getSchedule and the endPolicy getter read
 * back only the groups chosen by scheduleType and endPolicyType. Fields of unselected groups are
 * never cleared, so switching a type away and back finds the earlier values still there.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import entity.support.habit.HabitEndPolicy
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.appcore.entity.habit.HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay
import org.welvitra.diary.appcore.entity.habit.HabitSchedule.DaysOfTheWeek
import entity.support.habit.HabitEndPolicy.ByEndDate
import entity.support.habit.HabitEndPolicy.NoEnding
import entity.support.habit.HabitEndPolicy.NumberOfSuccess
import org.welvitra.diary.appcore.entity.habit.HabitSchedule.EveryNumberOfDays
import org.welvitra.diary.appcore.entity.habit.HabitSchedule.NumberOfDaysPerPeriod
import org.welvitra.diary.appcore.entity.habit.HabitSchedule.Type
import org.welvitra.diary.appcore.entity.habit.HabitSlot
import org.welvitra.diary.appcore.entity.habit.PeriodType
import org.welvitra.diary.appcore.entity.habit.WeekDay
import org.welvitra.diary.appcore.entity.habit.WeekDay.Monday
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.exhaustive

/**
 * Every field has a default, so a bare EditHabitParams() is a complete new-habit state: a 1-day
 * interval schedule, one default HabitSlot, no ending, and an end number of 66 with an end date 66
 * days after the default DateTimeDate(). The list fields are declared as List, so callers replace
 * them rather than mutate them through this type.
 */
data class EditHabitParams(
    var title: String = "",
    //schedule
    var dateStart: DateTimeDate = DateTimeDate(),

    var scheduleType: HabitSchedule.Type = HabitSchedule.Type.EVERY_NUMBER_OF_DAYS,
    var everyNumberOfDays_NumberOfDays: Int = 1,

    var numberOfDaysPerPeriod_NumberOfDays: Int = 1,
    var numberOfDaysPerPeriod_PeriodType: PeriodType = PeriodType.Week,
    var numberOfDaysPerPeriod_StartDateOffset: Int = 0,
    var numberOfDaysPerPeriod_Interval: Int = 1,
    var atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays: Int = 1,
    var scheduleWeekDays: List<WeekDay> = listOf(Monday),

    var slots: List<HabitSlot> = listOf(HabitSlot()),

    //end policy
    var endPolicyType: HabitEndPolicy.Type = HabitEndPolicy.Type.NO_ENDING,
    var endPolicyNumber: Int = 66,
    var endPolicyEndDate: DateTimeDate = DateTimeDate().plusDays(66),

    //attributes
    var color: Color = Color.default(),
    var progresses: List<String> = mutableListOf(),
    var activities: List<String> = mutableListOf(),
    var tags: List<String> = mutableListOf(),
    var categories: List<String> = mutableListOf(),
    var people: List<String> = mutableListOf(),
    var place: String? = null
) {
    // Rebuilt from the current end policy fields on every access
    val endPolicy: HabitEndPolicy
        get() = when (endPolicyType) {
            HabitEndPolicy.Type.NO_ENDING -> NoEnding
            // endPolicyNumber and endPolicyEndDate are only read by their own branch, so a value
            // left in the other field has no effect on the result.
            HabitEndPolicy.Type.NUMBER_OF_SUCCESS -> NumberOfSuccess(endPolicyNumber)
            HabitEndPolicy.Type.BY_END_DATE -> ByEndDate(endPolicyEndDate)
        }

    /**
     * Builds a new schedule on each call from whichever field group scheduleType selects. Every
     * branch shares dateStart, the derived endPolicy and slots. For example, with scheduleType
     * DAYS_OF_THE_WEEK and scheduleWeekDays [Monday], the result is DaysOfTheWeek([Monday],
     * dateStart, endPolicy, slots), and everyNumberOfDays_NumberOfDays is ignored even if it was
     * edited.
     */
    fun getSchedule(): HabitSchedule {
        return when (scheduleType) {
            Type.EVERY_NUMBER_OF_DAYS -> {
                EveryNumberOfDays(
                    everyNumberOfDays_NumberOfDays,
                    dateStart,
                    endPolicy,
                    slots
                )
            }
            Type.DAYS_OF_THE_WEEK -> {
                DaysOfTheWeek(
                    scheduleWeekDays,
                    dateStart,
                    endPolicy,
                    slots
                )
            }
            Type.NUMBER_OF_DAYS_PER_PERIOD -> {
                // Arguments are positional in the order count, period type, start date offset,
                // interval, so the order must match the constructor.
                NumberOfDaysPerPeriod(
                    numberOfDaysPerPeriod_NumberOfDays,
                    numberOfDaysPerPeriod_PeriodType,
                    numberOfDaysPerPeriod_StartDateOffset,
                    numberOfDaysPerPeriod_Interval,
                    dateStart,
                    endPolicy,
                    slots
                )
            }
            Type.AT_LEAST_AFTER_NUMBER_OF_DAYS_FROM_THE_LAST_DAY -> {
                AtLeastAfterNumberOfDaysFromTheLastDay(
                    atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays,
                    dateStart,
                    endPolicy,
                    slots
                )
            }
        }
    }

    companion object {
        fun fromHabit(habit: Habit): EditHabitParams {
            // Starting from defaults means the field groups for schedule types and end policies
            // the habit does not use are left at their defaults, not zeroed.
            val params = EditHabitParams()
            params.apply {
                title = habit.title
                dateStart = habit.dateStart
                scheduleType = habit.schedule.type
                // Slots are taken from the schedule, because the schedule is where getSchedule
                // puts them back.
                slots = habit.schedule.slots
                when (val schedule = habit.schedule) {
                    is EveryNumberOfDays -> {
                        everyNumberOfDays_NumberOfDays = schedule.numberOfDays
                    }
                    is DaysOfTheWeek -> {
                        scheduleWeekDays = schedule.weekDays
                    }
                    is NumberOfDaysPerPeriod -> {
                        numberOfDaysPerPeriod_NumberOfDays = schedule.numberOfDays
                        numberOfDaysPerPeriod_Interval = schedule.interval
                        numberOfDaysPerPeriod_PeriodType = schedule.periodType
                        numberOfDaysPerPeriod_StartDateOffset = schedule.startDateOffset
                    }
                    is AtLeastAfterNumberOfDaysFromTheLastDay -> {
                        atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays = schedule.numberOfDays
                    }
                }.exhaustive()

                // The end policy is stored inside the schedule, not on the habit itself. Only the
                // field for the actual policy kind is overwritten; for NoEnding both
                // endPolicyNumber and endPolicyEndDate keep their defaults.
                val endPolicy: HabitEndPolicy = habit.schedule.endPolicy
                endPolicyType = endPolicy.type
                when(endPolicy) {
                    is NumberOfSuccess -> { endPolicyNumber = endPolicy.number }
                    is ByEndDate -> { endPolicyEndDate = endPolicy.endDate }
                    NoEnding -> {}
                }.exhaustive()
                // The attribute lists and place are assigned straight from the habit with no
                // conversion, and they are the only part of the habit that is not rebuilt through
                // getSchedule.
                color = habit.color
                progresses = habit.progresses
                activities = habit.activities
                tags = habit.tags
                categories = habit.categories
                people = habit.people
                place = habit.place

            }

            return params
        }
    }
}
