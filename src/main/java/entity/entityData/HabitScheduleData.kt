/*
 * Holds the parameters of every habit schedule kind at once in mutable fields, so a switch of type
 * keeps the values entered for other kinds. toHabitSchedule reads type and builds one
 * HabitSchedule variant from the fields prefixed for that kind, plus the shared start date, end
 * policy and slots. Fields for the other kinds are ignored.
 */
package entity.entityData

import component.schedule.PeriodType
import entity.support.habit.HabitEndPolicy
import entity.support.habit.HabitSlot
import entity.support.WeekDay
import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Each endPolicy_ field defaults to endPolicy when it already is that subtype, else to a newly
 * constructed one. toHabitSchedule never reads these two fields and passes endPolicy itself.
 */
data class HabitScheduleData(
                var type: HabitSchedule.Type,
                var dateStart: DateTimeDate,
                var endPolicy: HabitEndPolicy,
                var slots: List<HabitSlot>,

                var everyNumberOfDays_numberOfDays: Int,
                var daysOfWeek_weekDays: List<WeekDay>,
                var numberOfDaysPerPeriod_numberOfDays: Int,
                var numberOfDaysPerPeriod_periodType: PeriodType,
                var numberOfDaysPerPeriod_startDateOffset: Int,
                var numberOfDaysPerPeriod_interval: Int,
                var atLeastAfterNumberOfDaysFromTheLastDay_numberOfDays: Int,

                var endPolicy_numberOfSuccess: HabitEndPolicy.NumberOfSuccess = endPolicy as? HabitEndPolicy.NumberOfSuccess ?: HabitEndPolicy.NumberOfSuccess(),
                var endPolicy_byEndDay: HabitEndPolicy.ByEndDate = endPolicy as? HabitEndPolicy.ByEndDate ?: HabitEndPolicy.ByEndDate()

) {
    fun toHabitSchedule(): HabitSchedule {
        // The when has no else branch, so it must cover every HabitSchedule.Type case, and a new
        // case needs a branch here.
        return when (type) {
            HabitSchedule.Type.EVERY_NUMBER_OF_DAYS -> HabitSchedule.EveryNumberOfDays(everyNumberOfDays_numberOfDays, dateStart, endPolicy, slots)
            HabitSchedule.Type.DAYS_OF_THE_WEEK -> HabitSchedule.DaysOfTheWeek(daysOfWeek_weekDays, dateStart, endPolicy, slots)
            // The four prefixed fields go in as count, period type, start-date offset, then
            // interval, before the shared fields.
            HabitSchedule.Type.NUMBER_OF_DAYS_PER_PERIOD -> HabitSchedule.NumberOfDaysPerPeriod(
                            numberOfDaysPerPeriod_numberOfDays,
                            numberOfDaysPerPeriod_periodType,
                            numberOfDaysPerPeriod_startDateOffset,
                            numberOfDaysPerPeriod_interval, dateStart, endPolicy, slots)
            HabitSchedule.Type.AT_LEAST_AFTER_NUMBER_OF_DAYS_FROM_THE_LAST_DAY ->
                            HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay(
                            atLeastAfterNumberOfDaysFromTheLastDay_numberOfDays, dateStart, endPolicy, slots)
        }
    }
}
