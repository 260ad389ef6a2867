/*
 * Two extension functions map week days onto RDWeekDay, one from the habit WeekDay type and one
 * from entity.support.WeekDay. Each when names every day and has no else branch, so both convert
 * day for day by name. A day added to either source type needs a new branch here before the when
 * is exhaustive again.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.habit.WeekDay

fun WeekDay.toRD(): RDWeekDay {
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

/**
 * The same for the week day type the current schedules and dates use.
 */
fun entity.support.WeekDay.toRD(): RDWeekDay = when (this) {
    entity.support.WeekDay.Monday -> RDWeekDay.Monday
    entity.support.WeekDay.Tuesday -> RDWeekDay.Tuesday
    entity.support.WeekDay.Wednesday -> RDWeekDay.Wednesday
    entity.support.WeekDay.Thursday -> RDWeekDay.Thursday
    entity.support.WeekDay.Friday -> RDWeekDay.Friday
    entity.support.WeekDay.Saturday -> RDWeekDay.Saturday
    entity.support.WeekDay.Sunday -> RDWeekDay.Sunday
}
