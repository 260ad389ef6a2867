/*
 * Holds a habit's editable settings as flat mutable fields, with a separate group of fields for
 * each schedule kind and for each end-policy kind, and converts between them and the domain types.
 * fromHabit fills a default instance from an existing Habit, and getSchedule with getEndPolicy
 * rebuild domain objects from the fields. Only the fields that belong to the selected scheduleType
 * and endPolicyType are read, and the others are kept, so switching a type back brings back values
 * set earlier.
 */
package org.welvitra.diary.feature.editHabit

import entity.support.habit.HabitEndPolicy
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.appcore.entity.habit.HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay
import org.welvitra.diary.appcore.entity.habit.HabitSchedule.DaysOfTheWeek
import entity.support.habit.HabitEndPolicy.ByEndDate
import entity.support.habit.HabitEndPolicy.NoEnding
import entity.support.habit.HabitEndPolicy.NumberOfSuccess
import org.welvitra.diary.appcore.entity.habit.HabitSchedule.EveryNumberOfDays
import org.welvitra.diary.appcore.entity.habit.HabitSchedule.NumberOfDaysPerPeriod
import org.welvitra.diary.appcore.entity.habit.HabitSlot
import org.welvitra.diary.appcore.entity.habit.PeriodType
import org.welvitra.diary.appcore.entity.habit.WeekDay
import org.welvitra.diary.appcore.entity.habit.WeekDay.Monday
import org.welvitra.diary.utils.extensionFunction.exhaustive

/**
 * The defaults describe a new habit: repeat every 1 day from a default DateTimeDate, with one
 * default HabitSlot and no ending. Both end-policy values are pre-filled, with 66 successes and an
 * end date 66 days after a default DateTimeDate, so selecting either policy type already has a
 * value.
 */
data class EditHabitParams(
    var title: String = "",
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
    var endPolicyType: HabitEndPolicy.Type = HabitEndPolicy.Type.NO_ENDING,
    var endPolicyNumber: Int = 66,
    var endPolicyEndDate: DateTimeDate = DateTimeDate().plusDays(66),
    var color: String = "#39a0e7",
    var progresses: List<String> = mutableListOf(),
    var activities: List<String> = mutableListOf(),
    var tags: List<String> = mutableListOf(),
    var categories: List<String> = mutableListOf(),
    var people: List<String> = mutableListOf(),
    var place: String? = null

) {
    /**
     * Reads only the field that matches endPolicyType. For example, NUMBER_OF_SUCCESS with
     * endPolicyNumber 66 gives NumberOfSuccess(66), and endPolicyEndDate is ignored.
     */
    fun getEndPolicy(): HabitEndPolicy =
        when(endPolicyType) {
            HabitEndPolicy.Type.NO_ENDING -> NoEnding
            HabitEndPolicy.Type.NUMBER_OF_SUCCESS -> NumberOfSuccess(endPolicyNumber)
            HabitEndPolicy.Type.BY_END_DATE -> ByEndDate(endPolicyEndDate)
        }

    /**
     * Builds a new schedule on each call. Every variant gets the same dateStart, slots and
     * getEndPolicy() result, and only the variant-specific fields differ. For example,
     * DAYS_OF_THE_WEEK with default values gives DaysOfTheWeek([Monday], dateStart, NoEnding,
     * slots).
     */
    fun getSchedule(): HabitSchedule =
        when(scheduleType) {
            HabitSchedule.Type.EVERY_NUMBER_OF_DAYS -> EveryNumberOfDays(
                everyNumberOfDays_NumberOfDays,
                dateStart,
                getEndPolicy(),
                slots
            )
            HabitSchedule.Type.DAYS_OF_THE_WEEK -> DaysOfTheWeek(
                scheduleWeekDays,
                dateStart,
                getEndPolicy(),
                slots
            )
            // The positional arguments must follow the constructor's order: day count, period
            // type, start offset, then interval.
            HabitSchedule.Type.NUMBER_OF_DAYS_PER_PERIOD -> NumberOfDaysPerPeriod(
                numberOfDaysPerPeriod_NumberOfDays,
                numberOfDaysPerPeriod_PeriodType,
                numberOfDaysPerPeriod_StartDateOffset,
                numberOfDaysPerPeriod_Interval,
                dateStart,
                getEndPolicy(),
                slots
            )
            HabitSchedule.Type.AT_LEAST_AFTER_NUMBER_OF_DAYS_FROM_THE_LAST_DAY -> AtLeastAfterNumberOfDaysFromTheLastDay(
                atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays,
                dateStart,
                getEndPolicy(),
                slots
            )
        }

    companion object {
        /**
         * Starts from a default instance, so the fields for schedule and end-policy variants that
         * the habit does not use keep their defaults.
         */
        fun fromHabit(habit: Habit): EditHabitParams {
            return EditHabitParams().also { editHabitParams ->
                editHabitParams.title = habit.title
                editHabitParams.dateStart = habit.dateStart
                // Copying the type means a later getSchedule call picks the same variant. The when
                // below then copies only that variant's own parameters.
                editHabitParams.scheduleType = habit.schedule.type
                editHabitParams.slots = habit.schedule.slots
                (when(val schedule = habit.schedule) {
                    is EveryNumberOfDays -> editHabitParams.everyNumberOfDays_NumberOfDays = schedule.numberOfDays
                    is DaysOfTheWeek -> editHabitParams.scheduleWeekDays = schedule.weekDays
                    is NumberOfDaysPerPeriod -> {
                        editHabitParams.numberOfDaysPerPeriod_NumberOfDays = schedule.numberOfDays
                        editHabitParams.numberOfDaysPerPeriod_Interval = schedule.interval
                        editHabitParams.numberOfDaysPerPeriod_PeriodType = schedule.periodType
                        editHabitParams.numberOfDaysPerPeriod_StartDateOffset = schedule.startDateOffset
                    }
                    is AtLeastAfterNumberOfDaysFromTheLastDay -> editHabitParams.atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays = schedule.numberOfDays

                }).exhaustive
                val endPolicy = habit.schedule.endPolicy
                // The type is copied for every policy. NoEnding carries no value, so for that case
                // both endPolicyNumber and endPolicyEndDate stay at their defaults.
                editHabitParams.endPolicyType = endPolicy.type
                (when(endPolicy) {
                    NoEnding -> Unit
                    is NumberOfSuccess -> editHabitParams.endPolicyNumber = endPolicy.number
                    is ByEndDate -> editHabitParams.endPolicyEndDate = endPolicy.endDate
                }).exhaustive
                // The colour is stored as its hex string, the same form as the default.
                editHabitParams.color = habit.color.hexValue
                editHabitParams.progresses = habit.progresses
                editHabitParams.activities = habit.activities
                editHabitParams.tags = habit.tags
                editHabitParams.categories = habit.categories
                editHabitParams.people = habit.people
                editHabitParams.place = habit.place
            }
        }
    }

}
