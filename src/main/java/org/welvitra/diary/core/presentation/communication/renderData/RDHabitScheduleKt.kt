/*
 * Converts each HabitSchedule subtype into the RDHabitSchedule case of the same name, converting
 * the start date, end policy and every slot through their own toRD functions.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.habit.HabitSchedule

/**
 * The every-number-of-days and days-of-the-week branches pass true as the last argument, the other
 * two pass false; only the per-period branch also passes period type, start offset and interval.
 */
fun HabitSchedule.toRD() = when (this) {
	is HabitSchedule.EveryNumberOfDays -> RDHabitSchedule.EveryNumberOfDays(numberOfDays, dateStart.toRD(), endPolicy.toRD(), slots.map { it.toRD() }, true)
	is HabitSchedule.DaysOfTheWeek -> RDHabitSchedule.DaysOfTheWeek(weekDays.map { it.toRD() }, dateStart.toRD(), endPolicy.toRD(), slots.map { it.toRD() }, true)
	is HabitSchedule.NumberOfDaysPerPeriod -> RDHabitSchedule.NumberOfDaysPerPeriod(numberOfDays, periodType.toRD(), startDateOffset, interval, dateStart.toRD(), endPolicy.toRD(), slots.map { it.toRD() }, false)
	is HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay -> RDHabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay(numberOfDays, dateStart.toRD(), endPolicy.toRD(), slots.map { it.toRD() }, false)
}
