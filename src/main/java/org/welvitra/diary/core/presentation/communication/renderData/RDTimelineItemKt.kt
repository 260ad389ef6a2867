/*
 * Converts domain timeline items to render data by matching on their kind and mapping their lists
 * in order; Day conversion is also exposed on its own for callers that already hold a Day.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import presentation.TimelineItem

fun TimelineItem.Day.toRDDay(): RDTimelineItem.Day {
    return RDTimelineItem.Day(date.toRD(), habits.map { it.toRDUIHabitRecord() }, timelineRecords.map { it.toRDUITimelineRecord() })
}

fun TimelineItem.toRD(): RDTimelineItem {
    return when (this) {
        is TimelineItem.Month -> RDTimelineItem.Month(month.toRD())
        is TimelineItem.EmptyDays -> RDTimelineItem.EmptyDays(range.toRD())
        is TimelineItem.Day -> toRDDay()
    }
}
