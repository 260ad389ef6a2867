/*
 * Render-data variants of the habit schedule kinds, as stateless singletons that carry no schedule
 * parameters.
 */
package presentation.communication.renderData

sealed class RDHabitScheduleType{
    object EveryNumberOfDays: RDHabitScheduleType()
    object DaysOfTheWeek: RDHabitScheduleType()
    object NumberOfDaysPerPeriod: RDHabitScheduleType()
    object AtLeastAfterNumberOfDaysFromTheLastDay: RDHabitScheduleType()
}
