/*
 * A closed set of habit schedule variants for display, each holding the shared start date, end
 * policy, slots and fixed-schedule flag plus its own recurrence fields. Each subclass declares the
 * shared fields as overriding constructor properties and passes the same values to the base
 * constructor, so callers can read them from the base type and use a `when` over the four cases
 * for the rest.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDHabitSchedule(
        open val endPolicy: RDEndPolicy,
        open val dateStart: RDDateTimeDate,
        open val slots: List<RDHabitSlot>,
        open val isFixedSchedule: Boolean
){
    data class EveryNumberOfDays(
            val numberOfDays: Int,
            override val dateStart: RDDateTimeDate,
            override val endPolicy: RDEndPolicy,
            override val slots: List<RDHabitSlot>,
            override val isFixedSchedule: Boolean
    ) : RDHabitSchedule(endPolicy, dateStart, slots, isFixedSchedule)

    /**
     * numberOfDays defaults to 1 and is the first parameter, so a call that leaves it out must
     * name the other arguments.
     */
    data class AtLeastAfterNumberOfDaysFromTheLastDay(
            val numberOfDays: Int = 1,
            override val dateStart: RDDateTimeDate,
            override val endPolicy: RDEndPolicy,
            override val slots: List<RDHabitSlot>,
            override val isFixedSchedule: Boolean
    ) : RDHabitSchedule(endPolicy, dateStart, slots, isFixedSchedule)

    data class DaysOfTheWeek(
            val weekDays: List<RDWeekDay>,
            override val dateStart: RDDateTimeDate,
            override val endPolicy: RDEndPolicy,
            override val slots: List<RDHabitSlot>,
            override val isFixedSchedule: Boolean
    ) : RDHabitSchedule(endPolicy, dateStart, slots, isFixedSchedule)

    /**
     * Being a data class, equality here compares all eight constructor properties, including the
     * overridden shared ones.
     */
    data class NumberOfDaysPerPeriod(
            val numberOfDays: Int,
            val periodType: RDPeriodType,
            val startDateOffset: Int,
            val interval: Int,
            override val dateStart: RDDateTimeDate,
            override val endPolicy: RDEndPolicy,
            override val slots: List<RDHabitSlot>,
            override val isFixedSchedule: Boolean
    ) : RDHabitSchedule(endPolicy, dateStart, slots, isFixedSchedule)
}
