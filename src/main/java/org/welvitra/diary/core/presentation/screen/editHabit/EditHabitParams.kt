/*
 * Holds the editable state of a habit form as flat mutable fields, with one group of fields for
 * each schedule variant and for each end-policy variant. The computed endPolicy and schedule
 * properties read only the group chosen by endPolicyType and scheduleType, and ignore the rest.
 * fromHabit fills an instance from an existing Habit. Fields of the groups not in use keep their
 * defaults, so a form switching type still finds usable values.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.appcore.entity.habit.HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay
import org.welvitra.diary.appcore.entity.habit.HabitSchedule.DaysOfTheWeek
import entity.support.habit.HabitEndPolicy
import entity.support.habit.HabitEndPolicy.ByEndDate
import entity.support.habit.HabitEndPolicy.NoEnding
import entity.support.habit.HabitEndPolicy.NumberOfSuccess
import org.welvitra.diary.appcore.entity.habit.HabitSchedule.EveryNumberOfDays
import org.welvitra.diary.appcore.entity.habit.HabitSchedule.NumberOfDaysPerPeriod
import entity.support.habit.HabitSlot
import component.schedule.PeriodType
import entity.support.WeekDay
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.extensionFunction.exhaustive

/**
 * A field prefixed with a schedule type's name, such as numberOfDaysPerPeriod_Interval, is read
 * only when scheduleType selects that type.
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
  var scheduleWeekDays: List<WeekDay> = listOf(WeekDay.Monday),
  var slots: List<HabitSlot> = listOf(HabitSlot.placeholder()),
  var endPolicyType: HabitEndPolicy.Type = HabitEndPolicy.Type.NO_ENDING,
  var endPolicyNumber: Int = 66,
  var endPolicyEndDate: DateTimeDate = DateTimeDate().plusDays(66),
  var color: Color = Color.default(),
  var progresses: List<String> = ArrayList(),
  var activities: List<String> = ArrayList(),
  var tags: List<String> = ArrayList(),
  var categories: List<String> = ArrayList(),
  var people: List<String> = ArrayList(),
  var place: String? = null
) {
  /**
   * Each read builds a fresh policy from the current fields. For example, NUMBER_OF_SUCCESS with
   * endPolicyNumber 10 gives NumberOfSuccess(10), and endPolicyEndDate is ignored.
   */
  val endPolicy: HabitEndPolicy
    get() {
      return when(endPolicyType) {
        HabitEndPolicy.Type.NO_ENDING -> NoEnding
        HabitEndPolicy.Type.NUMBER_OF_SUCCESS -> NumberOfSuccess(endPolicyNumber)
        HabitEndPolicy.Type.BY_END_DATE -> ByEndDate(endPolicyEndDate)
      }
    }

  /**
   * Each read builds a new schedule that embeds the current endPolicy and slots. Fields reassigned
   * later do not change a schedule already returned.
   */
  val schedule: HabitSchedule
    get() {
      return when(scheduleType) {
        HabitSchedule.Type.EVERY_NUMBER_OF_DAYS -> EveryNumberOfDays(everyNumberOfDays_NumberOfDays, dateStart, endPolicy, slots)
        HabitSchedule.Type.DAYS_OF_THE_WEEK -> DaysOfTheWeek(scheduleWeekDays, dateStart, endPolicy, slots)
        // Arguments go in the order count, period type, start offset, interval, then the shared
        // start date, end policy and slots.
        HabitSchedule.Type.NUMBER_OF_DAYS_PER_PERIOD -> NumberOfDaysPerPeriod(numberOfDaysPerPeriod_NumberOfDays, numberOfDaysPerPeriod_PeriodType, numberOfDaysPerPeriod_StartDateOffset, numberOfDaysPerPeriod_Interval, dateStart, endPolicy, slots)
        HabitSchedule.Type.AT_LEAST_AFTER_NUMBER_OF_DAYS_FROM_THE_LAST_DAY -> AtLeastAfterNumberOfDaysFromTheLastDay(atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays, dateStart, endPolicy, slots)
      }
    }

  companion object {
    /**
     * Starts from a default instance and overwrites only what the habit holds. Fields of schedule
     * or end-policy variants the habit does not use keep their defaults.
     */
    fun fromHabit(habit: Habit): EditHabitParams {
      val params = EditHabitParams()
      params.title = habit.title
      params.dateStart = habit.dateStart
      // The type is copied here, while the when below picks the fields by the schedule's runtime
      // class, so both must agree.
      params.scheduleType = habit.schedule.type
      params.slots = habit.schedule.slots
      when(val schedule = habit.schedule) {
        is EveryNumberOfDays -> {
          params.everyNumberOfDays_NumberOfDays = schedule.numberOfDays
        }
        is DaysOfTheWeek -> {
          params.scheduleWeekDays = schedule.weekDays
        }
        is NumberOfDaysPerPeriod -> {
          params.numberOfDaysPerPeriod_NumberOfDays = schedule.numberOfDays
          params.numberOfDaysPerPeriod_Interval = schedule.interval
          params.numberOfDaysPerPeriod_PeriodType = schedule.periodType
          params.numberOfDaysPerPeriod_StartDateOffset = schedule.startDateOffset
        }
        is AtLeastAfterNumberOfDaysFromTheLastDay -> {
          params.atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays = schedule.numberOfDays
        }
      }.exhaustive()
      val endPolicy = habit.schedule.endPolicy
      params.endPolicyType = endPolicy.type
      when(endPolicy) {
        // NoEnding carries no data, so endPolicyNumber and endPolicyEndDate keep their defaults.
        NoEnding -> {}
        is NumberOfSuccess -> {
          params.endPolicyNumber = endPolicy.number
        }
        is ByEndDate -> {
          params.endPolicyEndDate = endPolicy.endDate
        }
      }.exhaustive()


      // The remaining attributes do not depend on schedule or end policy and are copied over
      // directly.
      params.color = habit.color
      params.progresses = habit.progresses
      params.activities = habit.activities
      params.tags = habit.tags
      params.categories = habit.categories
      params.people = habit.people
      params.place = habit.place
      return params
    }

  }
}
