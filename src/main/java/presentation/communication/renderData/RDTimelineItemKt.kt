/*
 * Converts presentation timeline items to render data, passing each nested date, habit, record,
 * theme and colour through its own conversion.
 */
package presentation.communication.renderData

import entity.Entity
import presentation.TimelineItem

/**
 * Each theme must be an Entity, or the cast throws ClassCastException.
 */
fun TimelineItem.Day.toRDDay(): RDTimelineItem.Day {
    return RDTimelineItem.Day(
        date.toRD(),
        habits.map { it.toRDUIHabitRecord() },
        timelineRecords.map { it.toRDUITimelineRecord() },
        themes.map { (it as Entity).toRDUIItem() },
        primaryThemeColor?.toRD()
    )
}

fun TimelineItem.toRD(): RDTimelineItem {
    // The when has no else branch, so it compiles only while these three cases cover every
    // TimelineItem subtype.
    return when(this) {
        is TimelineItem.Day -> toRDDay()
        is TimelineItem.EmptyDays -> RDTimelineItem.EmptyDays(range.toRD())
        is TimelineItem.Month -> RDTimelineItem.Month(month.toRD())
    }
}
