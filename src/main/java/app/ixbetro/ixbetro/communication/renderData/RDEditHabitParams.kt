/*
 * Holds every input for editing a habit in one flat record. Fields that belong to a schedule rule
 * share a prefix naming that rule, next to the slots, end policy and label lists.
 */
package app.ixbetro.ixbetro.communication.renderData

/**
 * Every schedule group's fields are required together, whatever scheduleType holds, so callers
 * must fill groups that do not apply. Only place may be null.
 */
data class RDEditHabitParams (
    val title: String,
    val dateStart: RDDateTimeDate,

    val scheduleType: RDHabitScheduleType,

    val everyNumberOfDays_NumberOfDays: Int,

    val numberOfDaysPerPeriod_NumberOfDays: Int,
    val numberOfDaysPerPeriod_PeriodType: RDPeriodType,
    val numberOfDaysPerPeriod_StartDateOffset: Int,
    val numberOfDaysPerPeriod_Interval: Int,

    val atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays: Int,

    val scheduleWeekDays: List<RDWeekDay>,


    val slots: List<RDHabitSlot>,

    val endPolicyType: RDEndPolicyType,
    val endPolicyNumber: Int,
    val endPolicyEndDate: RDDateTimeDate,


    val color: RDColor,
    val progresses: List<String>,
    val activities: List<String>,
    val tags: List<String>,
    val categories: List<String>,
    val people: List<String>,
    val place: String?,
)
