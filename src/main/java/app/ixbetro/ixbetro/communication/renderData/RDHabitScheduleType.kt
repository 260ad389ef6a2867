/*
 * Lists the four schedule kinds as singleton objects, each carrying a string name.
 */
package app.ixbetro.ixbetro.communication.renderData

/**
 * Each className matches its object's simple name exactly.
 */
sealed class RDHabitScheduleType(val className: String) {
    object EveryNumberOfDays : RDHabitScheduleType("EveryNumberOfDays")
    object DaysOfTheWeek : RDHabitScheduleType("DaysOfTheWeek")
    object NumberOfDaysPerPeriod : RDHabitScheduleType("NumberOfDaysPerPeriod")
    object AtLeastAfterNumberOfDaysFromTheLastDay : RDHabitScheduleType("AtLeastAfterNumberOfDaysFromTheLastDay")
}
