/*
 * Maps weekdays one-to-one between the core enum and its render-data counterpart, in both
 * directions, by matching case names.
 */
package presentation.communication.renderData

import entity.support.WeekDay

/**
 * Exhaustive when with no else, so a weekday added to either type stops compilation until it is
 * mapped here.
 */
fun WeekDay.toRD(): RDWeekDay = when (this) {
    WeekDay.Monday -> RDWeekDay.Monday
    WeekDay.Tuesday -> RDWeekDay.Tuesday
    WeekDay.Wednesday -> RDWeekDay.Wednesday
    WeekDay.Thursday -> RDWeekDay.Thursday
    WeekDay.Friday -> RDWeekDay.Friday
    WeekDay.Saturday -> RDWeekDay.Saturday
    WeekDay.Sunday -> RDWeekDay.Sunday
}

fun RDWeekDay.toCore(): WeekDay = when (this) {
    RDWeekDay.Monday -> WeekDay.Monday
    RDWeekDay.Tuesday -> WeekDay.Tuesday
    RDWeekDay.Wednesday -> WeekDay.Wednesday
    RDWeekDay.Thursday -> WeekDay.Thursday
    RDWeekDay.Friday -> WeekDay.Friday
    RDWeekDay.Saturday -> WeekDay.Saturday
    RDWeekDay.Sunday -> WeekDay.Sunday
}
