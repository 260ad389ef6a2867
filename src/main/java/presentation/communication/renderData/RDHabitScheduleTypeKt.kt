/*
 * Translates each habit schedule type enum constant to its render-data singleton, one to one.
 */
package presentation.communication.renderData

import org.welvitra.diary.appcore.entity.habit.HabitSchedule

fun HabitSchedule.Type.toRD(): RDHabitScheduleType{
    // The when lists every constant without an else branch, so adding an enum constant breaks
    // compilation here until it is mapped.
    return when(this){
        HabitSchedule.Type.EVERY_NUMBER_OF_DAYS -> RDHabitScheduleType.EveryNumberOfDays
        HabitSchedule.Type.DAYS_OF_THE_WEEK -> RDHabitScheduleType.DaysOfTheWeek
        HabitSchedule.Type.NUMBER_OF_DAYS_PER_PERIOD -> RDHabitScheduleType.NumberOfDaysPerPeriod
        HabitSchedule.Type.AT_LEAST_AFTER_NUMBER_OF_DAYS_FROM_THE_LAST_DAY -> RDHabitScheduleType.AtLeastAfterNumberOfDaysFromTheLastDay
    }
}
