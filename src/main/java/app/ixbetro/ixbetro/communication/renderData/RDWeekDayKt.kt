package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.habit.WeekDay

fun WeekDay.toRD(): RDWeekDay {
    // Each day maps to the one with the same name; with no else branch, every WeekDay needs its
    // own case here.
    return when(this) {
        WeekDay.Monday -> RDWeekDay.Monday
        WeekDay.Tuesday -> RDWeekDay.Tuesday
        WeekDay.Wednesday -> RDWeekDay.Wednesday
        WeekDay.Thursday -> RDWeekDay.Thursday
        WeekDay.Friday -> RDWeekDay.Friday
        WeekDay.Saturday -> RDWeekDay.Saturday
        WeekDay.Sunday -> RDWeekDay.Sunday
    }
}
