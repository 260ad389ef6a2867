package app.ixbetro.ixbetro.communication.renderData

/**
 * Represents the schedule for a habit,
 * containing data like start date, end policy and slots.
 *
 * @property className a string describing the class name
 * @property dateStart the date when the habit begins (date data, RDDateTimeDate)
 * @property endPolicy defines how/when the habit ends (RDEndPolicy)
 * @property slots a list of HabitSlots
 * @property isFixedSchedule whether the schedule is fixed
 */
sealed class  RDHabitSchedule(
    val className: String,
    open val endPolicy: RDEndPolicy,
    open val dateStart: RDDateTimeDate,
    open val slots: List<RDHabitSlot>,
    open val isFixedSchedule: Boolean
) {
    /**
     * Represents a schedule where the habit repeats every fixed number of days.
     *
     * @param numberOfDays the number of days between occurrences
     * @param dateStart the date when the schedule starts
     * @param endPolicy when the schedule ends
     * @param slots list of slots
     * @param isFixedSchedule whether the schedule is fixed
     */
    data class EveryNumberOfDays(
        val numberOfDays: Int,
        override val dateStart: RDDateTimeDate,
        override val endPolicy: RDEndPolicy,
        override val slots: List<RDHabitSlot>,
        override val isFixedSchedule: Boolean
    ) : RDHabitSchedule("EveryNumberOfDays", endPolicy, dateStart, slots, isFixedSchedule)
    /**
     * Represents a schedule based on specific days of the week,
     * given by the weekDays list.
     *
     * @param weekDays list of weekdays for the schedule
     * @param dateStart the date when the schedule starts
     * @param endPolicy when the schedule ends
     * @param slots list of slots
     * @param isFixedSchedule whether the schedule is fixed
     */
    data class DaysOfTheWeek(
        val weekDays: List<RDWeekDay>,
        override val dateStart: RDDateTimeDate,
        override val endPolicy: RDEndPolicy,
        override val slots: List<RDHabitSlot>,
        override val isFixedSchedule: Boolean
    ) : RDHabitSchedule("DaysOfTheWeek", endPolicy, dateStart, slots, isFixedSchedule)

    /**
     * Represents a schedule for a certain number of days within a repeating period.
     *
     * @param numberOfDays the number of active days within a period
     * @param periodType the type of the period
     * @param startDateOffset the offset of the start date
     * @param interval the interval between periods
     * @param dateStart the date when the schedule starts
     * @param endPolicy when the schedule ends
     * @param slots list of slots
     * @param isFixedSchedule whether the schedule is fixed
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
    ) : RDHabitSchedule("NumberOfDaysPerPeriod", endPolicy, dateStart, slots, isFixedSchedule)

    /**
     * Represents a schedule where actions are allowed after a minimum number of days since the last action.
     *
     * @param numberOfDays the minimum number of days between actions
     * @param dateStart the date when the schedule starts
     * @param endPolicy when the schedule ends
     * @param slots list of slots
     * @param isFixedSchedule whether the schedule is fixed
     */
    data class AtLeastAfterNumberOfDaysFromTheLastDay(
        val numberOfDays: Int = 1,
        override val dateStart: RDDateTimeDate,
        override val endPolicy: RDEndPolicy,
        override val slots: List<RDHabitSlot>,
        override val isFixedSchedule: Boolean
    ) : RDHabitSchedule("AtLeastAfterNumberOfDaysFromTheLastDay", endPolicy, dateStart, slots, isFixedSchedule)

}
