/*
 * Turns a MyDay into render data: the exhaustive when maps each of its three variants to the
 * RDMyDay subclass of the same name, converting the date, the day plan and, for past and today,
 * the timeline day.
 */
package presentation.communication.renderData

import entity.support.MyDay

/**
 * The timeline is nullable here only so that Future can pass null, while Today and Past redeclare
 * it as non-null.
 */
sealed class RDMyDay(
    open val date: RDDateTimeDate,
    open val timeline: RDTimelineItem.Day?,
    open val dayPlan: RDDayPlan
) {

    data class Today(
        override val date: RDDateTimeDate,
        override val timeline: RDTimelineItem.Day,
        override val dayPlan: RDDayPlan
    ) : RDMyDay(date, timeline, dayPlan)

    data class Past(
        override val date: RDDateTimeDate,
        override val timeline: RDTimelineItem.Day,
        override val dayPlan: RDDayPlan
    ) : RDMyDay(date, timeline, dayPlan)

    // Future days have no timeline yet
    data class Future(
        override val date: RDDateTimeDate,
        override val dayPlan: RDDayPlan
    ) : RDMyDay(date, null, dayPlan)

}

fun MyDay.toRD(): RDMyDay {
    return when (this) {
        is MyDay.Past -> {
            val date = this.date.toRD()
            // The unchecked cast throws ClassCastException if the converted timeline day is not an
            // RDTimelineItem.Day.
            val timelineDay = timelineDay.toRD() as RDTimelineItem.Day
            val dayPlan = this.dayPlan.toRD()
            RDMyDay.Past(date, timelineDay, dayPlan)
        }
        is MyDay.Today -> {
            val date = this.date.toRD()
            val timelineDay = timelineDay.toRD() as RDTimelineItem.Day
            val dayPlan = this.dayPlan.toRD()
            RDMyDay.Today(date, timelineDay, dayPlan)
        }
        is MyDay.Future -> {
            val date = this.date.toRD()
            val dayPlan = this.dayPlan.toRD()
            RDMyDay.Future(date, dayPlan)
        }
    }
}
