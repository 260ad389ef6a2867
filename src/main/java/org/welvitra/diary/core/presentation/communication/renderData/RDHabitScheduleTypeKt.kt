/*
 * Maps each HabitSchedule.Type constant one-to-one to the RDHabitScheduleType object of the same
 * name; because the when is an expression, adding a constant without a branch stops compilation.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.habit.HabitSchedule

fun HabitSchedule.Type.toRD() = when (this) {
	HabitSchedule.Type.EVERY_NUMBER_OF_DAYS -> RDHabitScheduleType.EveryNumberOfDays
	HabitSchedule.Type.DAYS_OF_THE_WEEK -> RDHabitScheduleType.DaysOfTheWeek
	HabitSchedule.Type.NUMBER_OF_DAYS_PER_PERIOD -> RDHabitScheduleType.NumberOfDaysPerPeriod
	HabitSchedule.Type.AT_LEAST_AFTER_NUMBER_OF_DAYS_FROM_THE_LAST_DAY -> RDHabitScheduleType.AtLeastAfterNumberOfDaysFromTheLastDay
}
