/*
 * Builds the render form of a business TimelineStatistics by calling toRD on each nested value and
 * list element, using toRDUIJIFile for photos, and passing counts unchanged.
 */
@file:JvmName("RDTimelineStatisticsKt")

package presentation.communication.renderData

import business.data.statistics.TimelineStatistics

fun TimelineStatistics.toRD() = RDTimelineStatistics(
    range.toRD(), habits.map { it.toRD() },
    areas.map { it.toRD() },
    descriptors.map { it.toRD() }, projects.map { it.toRD() }, activities.map { it.toRD() },
    notOrganizedTimelineRecordsCount, timeline.toRD(), moodData.toRD(), photosCount,
    random16Photos.map { it.toRDUIJIFile() }, trackers.map { it.toRD() }
)
