/*
 * Converts a domain habit schedule into render data by choosing the RD subtype that matches its
 * kind. Its start date, end policy and slots go through their own toRD conversions, with slots
 * mapped one by one in order. The last constructor argument is a fixed literal per kind: true for
 * every-number-of-days and days-of-the-week, false for the other two.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.habit.HabitSchedule

fun HabitSchedule.toRD(): RDHabitSchedule {
    // With no else branch, a new schedule subtype stops compiling here until it gets a branch.
    return when (this) {
        is HabitSchedule.EveryNumberOfDays -> RDHabitSchedule.EveryNumberOfDays(
                this.numberOfDays,
                this.dateStart.toRD(),
                this.endPolicy.toRD(),
                this.slots.map {it.toRD()},
                true
        )
        is HabitSchedule.DaysOfTheWeek -> RDHabitSchedule.DaysOfTheWeek(
                this.weekDays.map {it.toRD()},
                this.dateStart.toRD(),
                this.endPolicy.toRD(),
                this.slots.map { it.toRD() },
                true
        )
        is HabitSchedule.NumberOfDaysPerPeriod -> RDHabitSchedule.NumberOfDaysPerPeriod(
                this.numberOfDays,
                this.periodType.toRD(),
                this.startDateOffset,
                this.interval,
                this.dateStart.toRD(),
                this.endPolicy.toRD(),
                this.slots.map { it.toRD() },
                false
        )
        is HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay -> RDHabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay(
                this.numberOfDays,
                this.dateStart.toRD(),
                this.endPolicy.toRD(),
                this.slots.map { it.toRD() },
                false
        )
    }
}
