/*
 * Four singleton cases naming habit schedule kinds in render data.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDHabitScheduleType {
    object EveryNumberOfDays : RDHabitScheduleType()
    object DaysOfTheWeek : RDHabitScheduleType()
    object NumberOfDaysPerPeriod : RDHabitScheduleType()
    object AtLeastAfterNumberOfDaysFromTheLastDay : RDHabitScheduleType()
}
